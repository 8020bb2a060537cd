// Stand-ins for obfuscated Compose node-bounds pieces: l22 Rect, dm1 LayoutCoordinates, sz/dy lookups, wc1/cc2 nodes.
package unnamed

data class l22(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun intersect(other: l22) =
        l22(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))

    companion object {
        val e = l22(0f, 0f, 0f, 0f)
    }
}

// bounds are in root coordinates
class dm1(val bounds: l22, val parent: dm1? = null) {
    fun w1(): l22 = bounds

    fun O(child: dm1, clip: Boolean): l22 = if (clip) child.bounds.intersect(bounds) else child.bounds
}

object sz {
    fun B(coordinator: dm1): dm1 = generateSequence(coordinator) { it.parent }.last()
}

object dy {
    fun R(node: wc1, kind: Int): dm1 = NodeUtils.requireCoordinator(node, kind)

    fun T(node: cc2): UiNode = node.layoutNode
}

class wc1 : ChainNode() {
    val e: wc1 get() = this
    val r: Boolean get() = enabled
}

class cc2(val layoutNode: UiNode) : ChainNode()
