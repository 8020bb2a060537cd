// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object NodeUtils {
    fun requireCoordinator(node: ChainNode, kind: Int): LayoutCoordinates = node.coordinator

    fun <T> popOrNull(vector: ObjectVector<T>?): T? {
        if (vector == null || vector.size == 0) return null
        val item = vector.content[--vector.size]
        vector.content[vector.size] = null
        return item
    }

    fun isForwardFling(state: PageScrollState, velocity: Float) = velocity > 0.0f

}
