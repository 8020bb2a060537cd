/*
 * Tests four DispatchHolder variants. trim drops entries beyond seven per key, where keys come
 * from a KeyMapper, and counts afresh on each call. invalidate adds the scope and instance to the
 * record's pending list when there is no parent or the parent ignores the invalidation, but
 * returns a parent's DEFERRED unchanged. trace puts the open group path from a GroupWriter,
 * innermost first, before the base source's trace. cancel calls the abort handle except when its
 * counter is 1.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DataDispatchTest {
    /**
     * Lists the set's elements in iteration order by running BitSetIterator inside a sequence.
     */
    private fun walk(set: OrderedSet, writer: BitSetWriter = BitSetWriter()) =
        sequence { with(BitSetIterator(BitSetStorage(set), writer)) { invoke() } }.toList()

    private fun owner(outcome: InvalidationOutcome) = object : InvalidationOwner {
        override fun invalidate(scope: UpdateScope, instance: Any?) = outcome
        override fun recordRead(value: Any?) {}
    }

    @Test
    fun trimKeepsFirstSevenPerMappedKey() {
        val set = OrderedSet()
        (1..9).forEach { set.add("a$it") }
        set.add("b1")
        // Maps each string to its first character, so "a1" to "a9" share one key and "b1" has its
        // own.
        val holder = DispatchHolder(KeyMapper { (it as String)[0] })
        holder.trim(TrackedSet(set))
        val kept = (1..7).map { "a$it" } + "b1"
        assertEquals(kept, walk(set))
        // The counts cover one call only, so a second trim keeps the same seven.
        holder.trim(TrackedSet(set))
        assertEquals(kept, walk(set))
        // equivalent compares mapped keys: "a1" and "a2" both map to 'a'.
        assertTrue(holder.equivalent("a1", "a2"))
        assertFalse(holder.equivalent("a1", "b1"))
    }

    @Test
    fun invalidateQueuesWhenParentAbsentOrIgnored() {
        val scope = ScopeRecord()
        val record = ScopeRecord().apply { pendingInvalidations = listOf("old") }
        // With no parent the pair is appended after the existing "old" entry, and the result is
        // SCHEDULED.
        assertEquals(InvalidationOutcome.SCHEDULED, DispatchHolder(null, record, 0).invalidate(scope, "x"))
        assertEquals(listOf("old", Pair(scope, "x")), record.pendingInvalidations)
        val ignoring = DispatchHolder(owner(InvalidationOutcome.IGNORED), record, 0)
        assertEquals(InvalidationOutcome.SCHEDULED, ignoring.invalidate(scope, "y"))
        assertEquals(Pair(scope, "y"), record.pendingInvalidations.last())
        // A parent that defers gets its DEFERRED returned, and nothing is queued, so the list
        // stays at 3.
        val deferring = DispatchHolder(owner(InvalidationOutcome.DEFERRED), record, 0)
        assertEquals(InvalidationOutcome.DEFERRED, deferring.invalidate(scope, "z"))
        assertEquals(3, record.pendingInvalidations.size)
    }

    @Test
    fun tracePutsOpenGroupPathBeforeBase() {
        val base = object : TraceSource {
            override fun trace(group: Int?) = listOf("base")
            override fun isEnabled() = true
        }
        // Group 0 "root" holds 1 "mid", which holds 2 "leaf"; data starts at slots 0, 1, 2.
        val writer = GroupWriter(intArrayOf(-1, 0, 0, 1, 1, 2), arrayOf("root", "mid", "leaf"))
        val holder = DispatchHolder(Any(), base, writer)
        // With no current group only the base trace is returned.
        assertEquals(listOf("base"), holder.trace(null))
        writer.currentGroup = 2
        // From group 2 the path runs leaf, mid, root, then the base entries.
        assertEquals(listOf("leaf", "mid", "root", "base"), holder.trace(null))
        writer.currentGroup = 1
        // An explicit group of 2 gives the path from leaf even though the current group is 1.
        assertEquals(listOf("leaf", "mid", "root", "base"), holder.trace(2))
        assertTrue(holder.isEnabled())
    }

    @Test
    fun cancelAbortsUnlessCounterIsOne() {
        var aborts = 0
        val holder = DispatchHolder(AbortHandle { aborts++ })
        holder.cancel()
        holder.cancel()
        assertEquals(2, aborts)
        (holder.secondary as AtomicCounter).set(1)
        holder.cancel()
        assertEquals(2, aborts)
    }
}
