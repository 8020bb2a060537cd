// Stand-ins for Compose's text-input session mutex (one session at a time, the newest wins).
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

class LifecycleOwnerRef

class CollectorScope

class RequestAction(val request: CollectorScope, val owner: ViewAttachedCollector, val code: Int) : (CoroutineScope) -> Any? {
    override fun invoke(scope: CoroutineScope): Any? = request
}

class SessionAction(val owner: ViewAttachedCollector, val code: Int) : suspend (Any?) -> Nothing {
    override suspend fun invoke(session: Any?): Nothing = awaitCancellation()
}

class ExclusiveLaunchBlock(
    val init: RequestAction,
    val holder: AtomicReference<Job?>,
    val session: SessionAction,
    val code: Int
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val me = scope.coroutineContext.job
        // Only the Job is held, unlike Compose's SessionMutex, which also keeps the initializer's
        // value as the current session.
        holder.getAndSet(me)?.cancelAndJoin()
        try {
            session(init(scope))
        } finally {
            holder.compareAndSet(me, null)
        }
    }
}
