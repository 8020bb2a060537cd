// Stand-ins for DataStore's write/read scopes, version counter and in-memory cache.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class IdHolder {
    var current: Int = 0
}

data class MessageEnvelope(val hash: Int, val id: Int, val value: Any?)

class ChannelHolder {
    class Counter {
        val counter: Any = AtomicInteger()
    }

    class IdSource {
        val counterHolder = Counter()
    }

    class Messages {
        val latest = AtomicReference<MessageEnvelope?>()

        fun offer(message: MessageEnvelope) {
            latest.updateAndGet { if (it == null || message.id > it.id) message else it }
        }
    }

    private val source = IdSource()
    val messages = Messages()
    val collectors = AtomicInteger()
    var collection: Job? = null

    fun idSource() = source

    fun release() {
        if (collectors.decrementAndGet() == 0) {
            collection?.cancel()
            collection = null
        }
    }
}

open class ClosableScope(val context: CoroutineContext) {
    val closed = AtomicBoolean()
    var value: Any? = null
}

class ScopeHolder(context: CoroutineContext) : ClosableScope(context)

class ScopeValueTask(val scope: ScopeHolder, val value: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        scope.value = value
        return Unit
    }
}

class ClosableScopeTask(val scope: ClosableScope) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = scope.value
}
