/*
 * Covers three flow pieces. ScopedFlowOwner with ScopedCollector keeps only the latest upstream
 * value when a slow transform is overtaken, and SwitchingFlow restarts its upstream on every
 * collection in each of three modes. ScopedSendCoroutine always advances the id and sends an
 * envelope only when asked, and fails on a closed scope after clearing its value.
 * ScopeCloseHandler returns an open scope's value or fails on a closed one, and cancels and clears
 * a channel's collection job when given a non-null argument.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowCoroutineTest {
    private val closedMessage = "This scope has already been closed."

    private suspend fun latest(wait: Long): List<Any?> {
        val out = mutableListOf<Any?>()
        // Emits 1, waits 10 ms, then emits 2.
        val upstream = flow { emit(1); delay(10); emit(2) }
        coroutineScope {
            ScopedCollector(ScopedFlowOwner(upstream) { delay(wait); emit(it) }, FlowCollector { out += it }).invoke(this)
        }
        return out
    }

    @Test
    fun latestValueTransformAndSwitching() = runBlocking {
        // A 50 ms transform is cancelled when 2 arrives, so only 2 is emitted; with no wait both
        // values pass.
        assertEquals(listOf(2), latest(50))
        assertEquals(listOf(1, 2), latest(0))
        var starts = 0
        for (mode in 0..2) {
            val switching = SwitchingFlow(flow { starts++; emitAll(flowOf(1, 2, 3)) }, mode.toByte())
            assertEquals(listOf(1, 2, 3), switching.toList())
            assertEquals(listOf(1, 2, 3), switching.toList())
        }
        // Three modes times two collections give 6 upstream starts.
        assertEquals(6, starts)
    }

    @Test
    fun scopedSendUsesIdThenFailsOnClosedScope() = runBlocking {
        val channel = ChannelHolder()
        (channel.idSource().counterHolder.counter as AtomicInteger).set(4)
        val scope = ScopeHolder(Dispatchers.Default)
        val id = IdHolder()
        ScopedSendCoroutine(id, channel, scope, "x", true).invoke()
        assertEquals(5, id.current)
        assertEquals("x", scope.value)
        // The envelope holds the value's hash, the new id and the value.
        assertEquals(MessageEnvelope("x".hashCode(), 5, "x"), channel.messages.latest.get())
        // With the send flag false the id still advances, to 6, but no message is sent.
        ScopedSendCoroutine(id, channel, scope, "y", false).invoke()
        assertEquals(6, id.current)
        assertEquals(5, channel.messages.latest.get()!!.id)
        ScopedSendCoroutine(id, channel, scope, null, true).invoke()
        // A null value gets hash 0.
        assertEquals(MessageEnvelope(0, 7, null), channel.messages.latest.get())

        scope.closed.set(true)
        val e = assertThrows(IllegalStateException::class.java) {
            runBlocking { ScopedSendCoroutine(id, channel, scope, "z", true).invoke() }
        }
        assertEquals(closedMessage, e.message)
        // On a closed scope the id still advances, to 8, the value is cleared and no message is
        // sent.
        assertEquals(8, id.current)
        assertNull(scope.value)
        assertEquals(7, channel.messages.latest.get()!!.id)
    }

    @Test
    fun scopeCloseHandlerReadsOpenScopeAndReleasesCollectors() = runBlocking {
        val scope = ClosableScope(Dispatchers.Default)
        scope.value = "x"
        assertEquals("x", ScopeCloseHandler().invoke(scope, null))
        scope.closed.set(true)
        val e = assertThrows(IllegalStateException::class.java) {
            runBlocking { ScopeCloseHandler().invoke(scope, null) }
        }
        assertEquals(closedMessage, e.message)

        val channel = ChannelHolder()
        val collection = Job()
        channel.collection = collection
        channel.collectors.set(2)
        // A null first argument returns Unit and leaves the collection running.
        assertSame(Unit, ScopeCloseHandler(channel).invoke(null, null))
        assertTrue(collection.isActive)
        // A non-null argument cancels the collection job and clears the field.
        ScopeCloseHandler(channel).invoke("ignored", null)
        assertTrue(collection.isCancelled)
        assertNull(channel.collection)
    }
}
