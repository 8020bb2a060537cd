// Stand-ins for Compose text style parts (TextIndent, LineHeightStyle, TextMotion, ...) and ParagraphStyle's helpers.
package unnamed

interface StyleAnnotation

data class TextIndentSpec(val firstLine: Long, val restLine: Long)

data class LineHeightSpec(val alignment: Float, val trim: Int)

data class PlatformStyleSpec(val includeFontPadding: Boolean) {
    fun merge(other: PlatformStyleSpec?): PlatformStyleSpec = other ?: this
}

data class MotionSpec(val linearity: Int = 1, val subpixel: Boolean = false)

class TextUnitKind(val type: Long)

object HashHelpers {
    @JvmStatic fun combine(value: Int, acc: Int, multiplier: Int) = (acc + value) * multiplier
}

object LongHashing {
    @JvmStatic fun combine(acc: Int, multiplier: Int, value: Long) = (acc + value.hashCode()) * multiplier
}

object TextAligns {
    @JvmStatic fun describe(value: Int) =
        when (value) { 1 -> "Left"; 2 -> "Right"; 3 -> "Center"; 4 -> "Justify"; 5 -> "Start"; 6 -> "End"; 0 -> "Unspecified"; else -> "Invalid" }
}

object TextDirections {
    @JvmStatic fun describe(value: Int) =
        when (value) { 1 -> "Ltr"; 2 -> "Rtl"; 3 -> "Content"; 4 -> "ContentOrLtr"; 5 -> "ContentOrRtl"; 0 -> "Unspecified"; else -> "Invalid" }
}

object LineBreaks {
    /**
     * This prints the packed value in hex, while Compose's LineBreak.toString names its strategy,
     * strictness and word break.
     */
    @JvmStatic fun describe(value: Int) = if (value == 0) "LineBreak.Unspecified" else "LineBreak(0x" + Integer.toHexString(value) + ")"
}

object Hyphenations {
    @JvmStatic fun describe(value: Int) =
        when (value) { 1 -> "Hyphens.None"; 2 -> "Hyphens.Auto"; Int.MIN_VALUE -> "Hyphens.Unspecified"; else -> "Invalid" }
}
