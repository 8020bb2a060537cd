// Stand-in for Compose's Text and Icon composables and their values (Color, TextUnit, TextAlign, Typography, Updater).
package unnamed

object TextLabels {
    @JvmStatic
    fun show(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        align: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // Only the text, colour, font size, alignment and style are kept; Compose's Text also
        // applies the modifier, weight, spacing, line height, overflow, wrapping and line limits.
        val node = composer.emit("Text", text)
        if (color != 0L) node.props["color"] = color
        if (fontSize != 0L) node.props["fontSize"] = fontSize
        if (align != null) node.props["align"] = align.value
        if (style != null) node.props["style"] = style
    }
}

object IconViews {
    @JvmStatic
    fun show(icon: VectorIcon, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.emit("Icon", null)
        node.icon = icon.name
        node.description = description
        if (tint != 0L) node.props["tint"] = tint
    }
}

open class Colors {
    companion object {
        @JvmStatic
        fun fromArgb(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32

        @JvmStatic
        fun fromRgba(r: Int, g: Int, b: Int, a: Int): Long = fromArgb(((a shl 24) or (r shl 16) or (g shl 8) or b).toLong())

        /** The ARGB int of an sRGB colour packed in the high 32 bits. */
        @JvmStatic
        fun toArgb(color: Long): Int = (color ushr 32).toInt()

        @JvmField
        val iconFill = fromArgb(0xFF000000L)

        /**
         * Only alpha is replaced, and red, green and mask are ignored, unlike Compose's copy,
         * which sets every channel.
         */
        @JvmStatic
        fun copy(alpha: Float, red: Float, green: Float, mask: Int, color: Long): Long =
            (color and 0x00FFFFFFFFFFFFFFL) or ((alpha * 255.0f + 0.5f).toInt().toLong() shl 56)
    }
}

class ColorValues : Colors()

class TextAlignment(@JvmField val value: Int)

open class TypeScale {
    @JvmField var titleStyle: Any? = "titleLarge"
}

object TypeScaleKeys {
    @JvmField val typeScale = LocalValue({ Typography() }, 0)
}

object PaletteKeys {
    @JvmField val palette = LocalValue({ ColorScheme() }, 0)
}

object ComposeUtils {
    @JvmStatic
    fun sp(value: Int): Long = 0x100000000L or (java.lang.Float.floatToRawIntBits(value.toFloat()).toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun set(setter: Any, composer: Composer, value: Any?) {
        if (value is ColumnPolicy) composer.current().kind = "Column"
        composer.current().props[setter.toString()] = value
    }

    @JvmStatic
    fun initialize(composer: Composer) {
    }
}
