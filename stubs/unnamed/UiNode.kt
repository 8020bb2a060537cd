// Stand-ins for Compose's LayoutNode (as positioned-callback dispatch reads it), its layout state and depth order.
package unnamed

enum class NodeState { Measuring, LayingOut, Idle }

class UiNode(val depth: Int, var head: ChainNode = ChainNode()) {
    var positionedObserverCount = 0
    var layoutState = NodeState.Idle
    var layoutPending = false
    var measurePending = false
    var isDeactivated = false
    var placed = true
    var needsPositionedDispatch = false
    var updateRequests = 0
    private val childNodes = ObjectVector(arrayOfNulls<UiNode>(16))

    // the node stands in for its own layout delegate and node chain
    val layoutDelegate: UiNode get() = this
    val nodeChain: UiNode get() = this

    fun isLayoutPending() = layoutPending

    fun isMeasurePending() = measurePending

    fun isPlaced() = placed

    fun children() = childNodes

    fun requestUpdate() {
        updateRequests++
    }
}

object DepthComparator {
    val instance: Comparator<UiNode> = compareBy<UiNode> { it.depth }.thenBy { System.identityHashCode(it) }
}
