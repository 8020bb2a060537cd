// Stand-ins for Compose's modifier node chain: kind bits, the next node, position listeners and delegating nodes.
package unnamed

open class ChainNode(var kinds: Int = 0, var childKinds: Int = kinds, var next: ChainNode? = null) : ModifierNodeBase() {
    lateinit var coordinator: dm1
}

abstract class PositionListenerNode : ChainNode(256) {
    abstract fun onPositioned(coordinates: dm1)
}

class DelegatingChainNode(var delegate: ChainNode?) : ChainNode(256)
