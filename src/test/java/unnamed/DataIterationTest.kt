/*
 * Tests three views over array-backed collections. BackedMapEntry reads and writes through its
 * BackingMap, and every access fails once the map's modCount changes. A flow-driven iterator walks
 * grouped hash-set metadata and yields only full slots while recording each slot index.
 * BitSetIterator follows the packed next links of an OrderedSet from its head.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.AbstractMap.SimpleEntry
import java.util.ConcurrentModificationException

class DataIterationTest {
    @Test
    fun mapEntryReadsWritesAndFailsAfterChange() {
        // The values array starts null, so reading a value throws NPE; setValue then fills a slot
        // and returns null as the old value.
        val map = BackingMap(arrayOf("a", "b"), null)
        val entry = BackedMapEntry(map, 1)
        assertEquals("b", entry.key)
        assertThrows(NullPointerException::class.java) { entry.value }
        assertNull(entry.setValue(5))
        // The values array created on write is sized to the two keys.
        assertEquals(2, map.values.size)
        assertEquals("b=5", entry.toString())
        // Entry hash is key hash xor value hash: "b".hashCode() is 98 and Int 5 hashes to 5.
        assertEquals(98 xor 5, entry.hashCode())
        assertTrue(entry == SimpleEntry("b", 5))
        // Changing modCount invalidates the entry for every access below.
        map.modCount++
        for (read in listOf({ entry.key }, { entry.value }, { entry.setValue(6) }, { entry.toString() })) {
            val e = assertThrows(ConcurrentModificationException::class.java) { read() }
            assertEquals("The backing map has been modified after this entry was obtained.", e.message)
        }
    }

    @Test
    fun hashSetIterationYieldsFullSlotsAcrossGroups() {
        // Group 0: slots 0 and 3 full; group 1 empty; group 2 (the last, 7 slots): slot 5 full, slot 7 the sentinel.
        val metadata = longArrayOf(
            0x8080808034808012uL.toLong(), 0x8080808080808080uL.toLong(), 0xFF80568080808080uL.toLong(), -1L
        )
        // Of 24 slots, only 0, 3 and 21 are filled, matching the full slots in the metadata.
        val elements = arrayOfNulls<Any?>(24).also { it[0] = "a"; it[3] = "b"; it[21] = "c" }
        val sink = ip0()
        val driver = wc2()
        driver.start(FlowCollectorIterator(jf1(jf1.Storage(metadata, elements)), sink, driver))
        val seen = ArrayList<Any?>()
        val indices = ArrayList<Int>()
        for (e in driver) {
            seen.add(e)
            // sink.f holds the slot index of the element just yielded.
            indices.add(sink.f)
        }
        assertEquals(listOf("a", "b", "c"), seen)
        assertEquals(listOf(0, 3, 21), indices)
    }

    @Test
    fun linkedSetIterationFollowsLinks() {
        // 31 set bits mark "no link".
        val none = 0x7FFFFFFFL
        val set = OrderedSet()
        set.elements = arrayOf("x", "y", "z")
        // Order z -> x -> y: bits 31-61 hold the next slot, bits 0-30 the previous one.
        set.metadata = longArrayOf((1L shl 31) or 2, (none shl 31) or 0, (0L shl 31) or none)
        // Starting at slot 2 ("z") gives z, then slot 0 "x", then slot 1 "y".
        set.head = 2
        val writer = BitSetWriter()
        val seen = sequence { with(BitSetIterator(BitSetStorage(set), writer)) { invoke() } }.toList()
        assertEquals(listOf("z", "x", "y"), seen)
        // currentIndex ends at slot 1, the slot of the last element yielded.
        assertEquals(1, writer.currentIndex)
    }
}
