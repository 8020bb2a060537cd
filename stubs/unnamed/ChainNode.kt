// Stand-ins for Compose's modifier node chain: kind bits, the next node, position listeners and delegating nodes.
package unnamed

open class ChainNode(var kinds: Int = 0, var childKinds: Int = kinds, var next: ChainNode? = null) : ModifierNodeBase() {
    lateinit var coordinator: LayoutCoordinates
}

abstract class PositionListenerNode : ChainNode(256) {
    abstract fun onPositioned(coordinates: LayoutCoordinates)
}

class DelegatingChainNode(var delegate: ChainNode?) : ChainNode(256)
