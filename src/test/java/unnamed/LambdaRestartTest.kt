/*
 * Exercises composable lambda wrappers and a tag-driven dispatcher on one Composer under
 * Robolectric. Each restart check invokes a lambda, then replays the update block the composer
 * kept for the scope that just ended, so the same target sees a first call and a recomposition.
 * The dispatcher test gives each tag its matching target interface and records, in call order, the
 * arguments and changed bits that arrive.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LambdaRestartTest {
    private val c = Composer(RuntimeEnvironment.getApplication())

    /**
     * Reads the last ended scope's update block before calling newPass(), then runs it with
     * changed 0; fetching it first means the replay is of the scope the preceding call ended, not
     * one from the new pass.
     */
    private fun restart() = c.endedScopes.last().updateBlock.also { c.newPass() }.invoke(c, 0)

    @Test
    fun eachArityPassesItsBitsAndRestartsWithTheCallersChanged() {
        // Tag 25 renders the content that shows "Search"; the update block it leaves is a
        // MethodReference, and replaying it draws the same text.
        c.render(ComposableLambda(100, true, ScreenContentLambda(25.toByte())))
        assertEquals(listOf("Search"), c.texts())
        assertTrue(c.endedScopes.last().updateBlock is MethodReference)
        restart()
        assertEquals(listOf("Search"), c.texts())

        val seen = ArrayList<Any?>()
        ComposableLambda(1, false, Invocable3 { v, _, ch -> seen.add(listOf(v, ch)) }).invokeWithValue("x", c, 0)
        restart()
        ComposableLambda(2, false, Invocable4 { a, b, _, ch -> seen.add(listOf(a, b, ch)) }).invokeWithFour("a", "b", c, 4)
        restart()
        val scope = object : ContentScope {}
        ComposableLambda(3, false, Invocable5 { s, a, b, _, ch -> seen.add(listOf(s === scope, a, b, ch)) })
            .invokeWithScope(scope, "a", "b", c, 0)
        restart()
        ComposableLambda(4, false, Invocable7 { a, f, b, _, _, _, ch -> seen.add(listOf(a, f, b, ch)) })
            .invokeWithSeven("a", true, "b", null, null, c, 0)
        restart()
        // Each pair is a first call, then its restart. Every first call sees the caller's changed
        // plus one set bit that moves up three places per value parameter: 32 is bit 5 for one
        // value, 260 is 256 plus the caller's 4, then 2048 and 131072 for three and five values.
        // Each restart adds 1.
        assertEquals(
            listOf(
                listOf("x", 32), listOf("x", 33), listOf("a", "b", 260), listOf("a", "b", 261),
                listOf(true, "a", "b", 2048), listOf(true, "a", "b", 2049),
                listOf("a", true, "b", 131072), listOf("a", true, "b", 131073)
            ), seen
        )
    }

    @Test
    fun trackedLambdaKeepsFirstScopeAndQueuesOthersReusingInvalidSlots() {
        val lambda = ComposableLambda(7, true, ContinuationFunction { _, _ -> Unit })
        // Opens a group under key, invokes the lambda with changed 0 and ends the scope, so each
        // call leaves one scope record on the lambda.
        fun runUnder(key: Int) { c.startGroup(key); lambda.invoke(c, 0); c.endScope() }
        runUnder(1)
        val first = lambda.lastScope
        runUnder(2)
        assertSame(first, lambda.lastScope)
        val queued = lambda.pendingScopes.single() as ScopeRecord
        assertEquals(listOf(1, 1), listOf(first.flags, queued.flags))
        // A record whose isValid() is false frees its slot, so the run under key 3 refills that
        // slot and the queue keeps a single entry.
        lambda.pendingScopes[0] = object : ScopeRecord() { override fun isValid() = false }
        runUnder(3)
        assertEquals(1, (lambda.pendingScopes.single() as ScopeRecord).flags)
        c.newPass()
        runUnder(1)
        // After newPass() the same key yields a new record at the same anchor, and it replaces
        // lastScope instead of being queued.
        assertEquals(first.anchor, lambda.lastScope.anchor)
        assertNotSame(first, lambda.lastScope)
    }

    @Test
    fun dispatcherTagsCallTheirTargetsWithTheCommentedBits() {
        val calls = ArrayList<Any?>()
        val local = LocalValue(null, 0)
        val content = ContinuationFunction { comp, ch -> calls.add(listOf((comp as Composer).consume(local), ch)) }
        val key = object : Key {}
        val value = object : Value {}
        // Builds a dispatcher for tag with 4 as its int argument and a0, a1 as its objects, then
        // invokes it with changed, which defaults to 0.
        fun run(tag: Int, a0: Any?, a1: Any?, changed: Int = 0) = LambdaDispatcher(tag.toByte(), 4, a0, a1).invoke(c, changed)
        LambdaDispatcher(ScopedLayers { m, _, ch -> calls.add(listOf(11, m, ch)) }, BaseModifier.INSTANCE, 4).invoke(c, 0)
        run(7, Holder { f, v, _, ch -> calls.add(listOf(7, f, v, ch)) }, "h")
        run(3, arrayOf(Effect(local, "p")), content)
        run(9, Fields { v, _, ch -> calls.add(listOf(9, v === value, ch)) }, value)
        run(10, Content { f, v, _, ch -> calls.add(listOf(10, f, v, ch)) }, "c")
        run(4, Slot { k, _, ch -> calls.add(listOf(4, k === key, ch)) }, key)
        run(2, Effect(local, "q"), content)
        run(6, Body { f, v, _, ch -> calls.add(listOf(6, f, v, ch)) }, "b", 2)
        run(5, Tree { f, v, _, ch -> calls.add(listOf(5, f, v, ch)) }, "t")
        run(0, ScopeData { l, _, ch -> calls.add(listOf(0, l, ch)) }, listOf(1))
        run(12, Renderer { v, _, ch -> calls.add(listOf(12, v, ch)) }, "r")
        val ids = IdHolder().apply { current = 3 }
        run(8, Rail { id, f, _, _ -> calls.add(listOf(8, id, f)) }, ids)
        // Targets that also take the int 4 (tags 7, 10, 6 and 5) get changed 1, or 0 when the
        // caller passes 2; the others get 5. Tag 8 calls its target twice, first with -1 and 0,
        // then with the holder's current id 3 and 4.
        assertEquals(
            listOf(
                listOf(11, BaseModifier.INSTANCE, 5), listOf(7, 4, "h", 1), listOf("p", 5), listOf(9, true, 5),
                listOf(10, 4, "c", 1), listOf(4, true, 5), listOf("q", 5), listOf(6, 4, "b", 0), listOf(5, 4, "t", 1),
                listOf(0, listOf(1), 5), listOf(12, "r", 5), listOf(8, -1, 0), listOf(8, 3, 4)
            ), calls
        )
        // Values from Effect are seen only inside the content call; once it returns, the local
        // reads null again.
        assertEquals(null, c.consume(local))
    }
}
