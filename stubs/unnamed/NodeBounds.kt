// Stand-ins for Compose's node-bounds pieces: Rect, LayoutCoordinates and the modifier nodes whose bounds or owner are asked for.
package unnamed

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun intersect(other: Rect) =
        Rect(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))

    companion object {
        val Zero = Rect(0f, 0f, 0f, 0f)
    }
}

// bounds are in root coordinates
class LayoutCoordinates(val bounds: Rect, val parent: LayoutCoordinates? = null) {
    fun boundsInRoot(): Rect = bounds

    fun localBoundingBoxOf(child: LayoutCoordinates, clip: Boolean): Rect = if (clip) child.bounds.intersect(bounds) else child.bounds

    fun findRootCoordinates(): LayoutCoordinates = generateSequence(this) { it.parent }.last()
}

class BoundsNode : ChainNode() {
    val node: BoundsNode get() = this
    val isAttached: Boolean get() = enabled
}

class LayoutOwnerNode(val layoutNode: UiNode) : ChainNode()
