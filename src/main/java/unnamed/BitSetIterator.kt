package unnamed

class BitSetIterator(
    val state: BitSetStorage,
    val onAnimationEnd: BitSetWriter
) {

    // Walks the linked entries from the head, recording and yielding each element in turn.
    suspend operator fun SequenceScope<Any?>.invoke() {
        val links = state.entries.links
        var index = state.entries.head
        // A head of Int.MAX_VALUE means the list is empty. The next index comes from bits 31 to
        // 61.
        while (index != Int.MAX_VALUE) {
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            // This is set before yield, so the writer sees the index of the element being handed
            // out.
            onAnimationEnd.currentIndex = index
            yield(state.entries.elements[index])
            index = next
        }
    }
}
