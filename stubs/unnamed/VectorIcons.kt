// Stand-in for Compose's ImageVector, its builder, path nodes and the material icon caches.
package unnamed

class VectorIcon(@JvmField val name: String, @JvmField val paths: List<List<Any?>> = emptyList()) {
    override fun toString() = name
}

class ColorBrush(@JvmField val color: Long)

object VectorDefaults {
    @JvmField val fillType = 0
}

class VectorIconBuilder(
    private val name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int
) {
    /**
     * Width, height, viewport, tint, blend mode and auto-mirror are not kept, so the built icon
     * carries only a name and paths, unlike an ImageVector.
     */
    private val paths = ArrayList<List<Any?>>()

    fun build() = VectorIcon(name, paths)

    companion object {
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: List<*>, brush: ColorBrush) {
            // The brush is dropped and only the nodes are copied, while
            // ImageVector.Builder.addPath keeps the fill with its path.
            builder.paths.add(ArrayList(nodes))
        }
    }
}

data class MoveNode(val x: Float, val y: Float)
data class LineNode(val x: Float, val y: Float)
data class RelativeLineNode(val dx: Float, val dy: Float)
data class HorizontalLineNode(val x: Float)
data class RelativeHorizontalLineNode(val dx: Float)
data class VerticalLineNode(val y: Float)
data class RelativeVerticalLineNode(val dy: Float)
data class RelativeCurveNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float)
data class RelativeReflectiveCurveNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float)
object CloseNode

class PathCommands {
    @JvmField val nodes = ArrayList<Any?>(32)

    fun moveTo(x: Float, y: Float) = nodes.add(MoveNode(x, y))
    fun lineTo(x: Float, y: Float) = nodes.add(LineNode(x, y))
    fun lineToRelative(dx: Float, dy: Float) = nodes.add(RelativeLineNode(dx, dy))
    fun horizontalLineTo(x: Float) = nodes.add(HorizontalLineNode(x))
    fun horizontalLineToRelative(dx: Float) = nodes.add(RelativeHorizontalLineNode(dx))
    fun verticalLineTo(y: Float) = nodes.add(VerticalLineNode(y))
    fun verticalLineToRelative(dy: Float) = nodes.add(RelativeVerticalLineNode(dy))
    fun curveToRelative(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) = nodes.add(RelativeCurveNode(a, b, c, d, e, f))
    fun reflectiveCurveToRelative(a: Float, b: Float, c: Float, d: Float) = nodes.add(RelativeReflectiveCurveNode(a, b, c, d))
    fun close() = nodes.add(CloseNode)
}

object RoundedIcons {
    @JvmField var add: VectorIcon? = null
}

object FilledIcons {
    @JvmField var moreVert: VectorIcon? = null
    @JvmField var remove: VectorIcon? = null
    private val info = VectorIcon("Filled.Info")

    @JvmStatic
    fun about() = info
}

object CloseIcons {
    @JvmField var close: VectorIcon? = null
}

object SearchIcons {
    private val icon = VectorIcon("Filled.Search")

    @JvmStatic
    fun search() = icon
}

object IconSet {
    private val settings = VectorIcon("Filled.Settings")

    @JvmStatic
    fun icon() = settings
}

object SharedValues {
    @JvmField var arrowBack: VectorIcon? = null
    @JvmField val searchContent = ComposableLambda(-1, false, ScreenContentLambda(3))
}
