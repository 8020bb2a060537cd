/*
 * Visits every full slot of a grouped hash table as a resumable step function. It passes each
 * value to collector.b with this object and then returns COROUTINE_SUSPENDED. slots holds one Long
 * of eight control bytes per group, and a byte below 128 marks a full slot. That slot's value sits
 * at groupIndex * 8 + slotIndex in table.f.b, and the index is also written to owner.f. Before
 * each hand-off the scan position is saved in the fields and started is set, so the next call to s
 * continues after that slot; tx2.a is returned once no slot is left.
 */
package unnamed

class FlowCollectorIterator(
    val source: jf1,
    val owner: ip0,
    completion: kx
) : SuspendLambda(completion), BiAction {
    // Current table, slots & bit mask to inspect
    var sink: ip0? = null
    var table: jf1? = null
    var slots: LongArray? = null
    var lastGroup: Int = 0
    var groupIndex: Int = 0
    var width: Int = 0
    var slotIndex: Int = 0
    var bitWord: Long = 0L
    var started: Boolean = false
    var collector: Any? = null

    /**
     * Builds a fresh instance bound to scope through q and runs its first step, so every run
     * starts with started false.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val sequenceScope = scope as wc2
        return (q(completion as kx, sequenceScope) as FlowCollectorIterator).s(tx2.a)
    }

    override fun q(completion: kx, value: Any?): kx {
        val iterator = FlowCollectorIterator(source, owner, completion)
        iterator.collector = value
        return iterator
    }

    override fun s(result: Any?): Any? {
        var slotIndex = 0
        var width = 0
        var bitWord = 0L
        var groupIndex: Int
        val lastGroup: Int
        val slots: LongArray
        val table: jf1
        val sink: ip0
        val collector: wc2
        // Set when the group of the last yielded value still holds a full slot
        var found = false
        if (started) {
            slotIndex = this.slotIndex
            width = this.width
            bitWord = this.bitWord
            groupIndex = this.groupIndex
            lastGroup = this.lastGroup
            slots = this.slots!!
            table = this.table!!
            sink = this.sink!!
            collector = this.collector as wc2
            ResultFailures.throwOnFailure(result)
            do {
                // Moves to the next control byte of the saved word. When slotIndex reaches width,
                // the scan goes on at the next group only if the group was a full 8-slot one and
                // not lastGroup.
                bitWord = bitWord shr 8
                if (++slotIndex >= width) {
                    if (width == 8 && groupIndex != lastGroup) {
                        groupIndex++
                        break
                    }
                    return tx2.a
                }
                found = (0xFFL and bitWord) < 128L
            } while (!found)
        } else {
            ResultFailures.throwOnFailure(result)
            collector = this.collector as wc2
            table = source
            slots = table.f.a
            // The final word of slots is never scanned, so fewer than two words ends the walk at
            // once.
            lastGroup = slots.size - 2
            if (lastGroup < 0) {
                return tx2.a
            }
            sink = owner
            groupIndex = 0
        }

        if (!found) {
            scan@ while (true) {
                bitWord = slots[groupIndex]

                // Skip groups whose slots are all empty or deleted
                if ((bitWord.inv() shl 7) and bitWord and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    slotIndex = 0
                    // width is 8 before lastGroup and 7 at lastGroup. With groupIndex 2 and
                    // lastGroup 3 the difference -1 inverts to 0, giving 8. At groupIndex 3 the
                    // difference 0 inverts to -1, whose top bit gives 1, so 7.
                    width = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    while (slotIndex < width) {
                        if ((0xFFL and bitWord) < 128L) {
                            break@scan
                        }
                        bitWord = bitWord shr 8
                        slotIndex++
                    }

                    if (width != 8) return tx2.a
                }

                if (groupIndex == lastGroup) {
                    return tx2.a
                }
                groupIndex++
            }
        }

        // For example group 1, slot 3 gives index 11.
        val index = (groupIndex shl 3) + slotIndex
        sink.f = index
        val value = table.f.b[index]
        this.collector = collector
        this.sink = sink
        this.table = table
        this.slots = slots
        this.lastGroup = lastGroup
        this.groupIndex = groupIndex
        this.bitWord = bitWord
        this.width = width
        this.slotIndex = slotIndex
        this.started = true
        collector.b(value, this)
        return cz.COROUTINE_SUSPENDED
    }
}
