/*
 * Draws the next number from the channel's atomic counter and stores it in id, so the number is
 * set even when the closed check then throws. It then runs a ScopeValueTask with the value in the
 * scope's context.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.withContext

class ScopedSendCoroutine(
    val id: IdHolder,
    val channel: ChannelHolder,
    val scope: ScopeHolder,
    val value: Any?,
    val signal: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        id.current = (channel.idSource().counterHolder.counter as AtomicInteger).incrementAndGet()
        if (scope.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        withContext(scope.context, ScopeValueTask(scope, value))
        // An envelope is offered only when signal is set; it carries the value's hash (0 for
        // null), the drawn number and the value.
        if (signal) {
            channel.messages.offer(
                MessageEnvelope(
                    value?.hashCode() ?: 0,
                    id.current,
                    value
                )
            )
        }
    }
}
