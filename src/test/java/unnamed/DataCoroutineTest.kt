/*
 * Exercises UiHelpers.withTimeoutOrNull when its body is a raw BiAction that starts a suspend
 * lambda against the caller's continuation. The results cover returning a value, returning null on
 * timeout, and passing failures through unchanged, including one thrown while cleaning up after
 * cancellation and one from a nested timeout. A second test drives SuspendingContinuation by hand.
 * It checks that the stored input is kept, that the flag bit is set on entry, and that a result is
 * handed to the owning continuation only when the step does not suspend.
 */
package unnamed

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DataCoroutineTest {
    /**
     * Returns either the lambda's value at once or COROUTINE_SUSPENDED, in which case the result
     * arrives later through the completion passed as the second argument.
     */
    @Suppress("UNCHECKED_CAST")
    private fun block(body: suspend () -> Any?) =
        BiAction { _, completion -> body.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>) }

    private fun timeout(ms: Long, body: suspend () -> Any?) = runBlocking { UiHelpers.withTimeoutOrNull(ms, block(body)) }

    @Test
    fun withTimeoutOrNullReturnsValueNullOrFailure() {
        var ran = false
        // A zero timeout returns null without running the body.
        assertNull(timeout(0) { ran = true })
        assertFalse(ran)
        assertEquals("ok", timeout(1000) { "ok" })
        // A value produced after suspending is still returned.
        assertEquals("late", timeout(1000) { delay(10); "late" })
        val start = System.nanoTime()
        // The body would wait forever; the elapsed-time bound shows the 50 ms timeout interrupts
        // it.
        assertNull(timeout(50) { awaitCancellation() })
        assertTrue(System.nanoTime() - start < 5_000_000_000)
        assertEquals("boom", assertThrows(IllegalStateException::class.java) { timeout(1000) { error("boom") } }.message)
        assertEquals("late boom", assertThrows(IllegalStateException::class.java) {
            timeout(1000) { delay(10); error("late boom") }
        }.message)
        assertEquals("cleanup failed", assertThrows(IllegalStateException::class.java) {
            // An exception thrown in finally while the timeout cancels the body replaces the null
            // result.
            timeout(40) { try { awaitCancellation() } finally { error("cleanup failed") } }
        }.message)
        val other = wt2("x", Any())
        // The same exception object is rethrown, not wrapped.
        assertSame(other, assertThrows(wt2::class.java) { timeout(1000) { throw other } })
        // The outer timeout's exception passes through the inner one, and the outer gives null.
        assertNull(timeout(50) { UiHelpers.withTimeoutOrNull(10_000, block { awaitCancellation() }) })
    }

    @Test
    fun stateMachineResumesOwnerWithFlaggedInput() {
        var delivered: Result<Any?>? = null
        val caller = object : SuspendContinuation(Continuation(EmptyCoroutineContext) { delivered = it }) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
        var calls = 0
        var reply: Any? = COROUTINE_SUSPENDED
        // The step asserts the sign bit of flags is set on entry, clears it, and returns reply.
        // COROUTINE_SUSPENDED keeps the caller waiting.
        val cont = SuspendingContinuation({ c -> calls++; assertTrue(c.flags < 0); c.flags = c.flags and Int.MAX_VALUE; reply }, caller)
        cont.resumeWith(Result.success(41))
        assertEquals(41, cont.input)
        assertEquals(1, calls)
        // Nothing reaches the caller's completion while the step is suspended.
        assertNull(delivered)
        reply = 42
        cont.resumeWith(Result.success(41))
        // A plain reply of 42 goes through the caller's invokeSuspend and reaches its completion
        // as a success.
        assertEquals(Result.success(42), delivered)
    }
}
