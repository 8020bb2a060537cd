// Stand-ins for androidx.collection's array-backed sets and maps (ordered set, scatter set, object-to-int map).
package unnamed

// Insertion-ordered set; metadata[i] links slot i: bits 31-61 the next slot, bits 0-30 the previous, 0x7FFFFFFF none.
class OrderedSet {
    @JvmField var elements = arrayOfNulls<Any?>(8)
    @JvmField var metadata = LongArray(8)
    @JvmField var head = Int.MAX_VALUE
    private var tail = Int.MAX_VALUE
    private var used = 0
    val links: LongArray get() = metadata

    private fun slotOf(e: Any?): Int {
        var i = head
        while (i != Int.MAX_VALUE && elements[i] != e) i = (metadata[i] shr 31 and NONE).toInt()
        return i
    }

    fun add(e: Any?): Boolean {
        if (slotOf(e) != Int.MAX_VALUE) return false
        if (used == elements.size) {
            elements = elements.copyOf(used * 2)
            metadata = metadata.copyOf(used * 2)
        }
        val i = used++
        elements[i] = e
        metadata[i] = (NONE shl 31) or tail.toLong()
        if (tail == Int.MAX_VALUE) head = i else metadata[tail] = metadata[tail] and NONE or (i.toLong() shl 31)
        tail = i
        return true
    }

    fun remove(e: Any?): Boolean {
        val i = slotOf(e)
        if (i == Int.MAX_VALUE) return false
        val prev = (metadata[i] and NONE).toInt()
        val next = (metadata[i] shr 31 and NONE).toInt()
        if (prev == Int.MAX_VALUE) head = next else metadata[prev] = metadata[prev] and NONE or (next.toLong() shl 31)
        if (next == Int.MAX_VALUE) tail = prev else metadata[next] = metadata[next] and (NONE shl 31) or prev.toLong()
        elements[i] = null
        return true
    }

    private companion object {
        const val NONE = 0x7FFFFFFFL
    }
}

class TrackedSet(@JvmField val backing: Any?) {
    fun remove(key: Any?) = (backing as OrderedSet).remove(key)
}

class BitSetStorage(@JvmField val entries: OrderedSet)

class BitSetWriter {
    @JvmField var currentIndex = -1
}

// A per-key counter: indexOf gives the key's slot in values, or -1.
class ObjectIntMap {
    private val slots = HashMap<Any?, Int>()
    @JvmField var values = IntArray(8)

    fun clear() = slots.clear()

    fun indexOf(key: Any?): Int = slots[key] ?: -1

    fun set(value: Int, key: Any?) {
        val i = slots.getOrPut(key) { slots.size }
        if (i == values.size) values = values.copyOf(i * 2)
        values[i] = value
    }
}

object ObjectIntMaps {
    @JvmField val empty = ObjectIntMap()
}

// An open-addressing set: f.a holds 8 control bytes per long (full < 0x80, empty 0x80, deleted 0xFE, sentinel 0xFF).
class jf1(@JvmField val f: Storage) {
    class Storage(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)
}

class ip0 {
    @JvmField var f = -1
}
