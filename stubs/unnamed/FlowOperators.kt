// Stand-ins for kotlinx.coroutines' transformLatest and flow-operator internals.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowOwner(val upstream: Flow<Any?>, private val block: suspend FlowCollector<Any?>.(Any?) -> Unit) {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?) = collector.block(value)
}

class ValueHolder {
    var value: Any? = null
}

class LambdaCollector(
    val previous: ValueHolder,
    val scope: CoroutineScope,
    val owner: ScopedFlowOwner,
    val collector: FlowCollector<Any?>,
    val code: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (previous.value as Job?)?.cancelAndJoin()
        previous.value = scope.launch(start = CoroutineStart.UNDISPATCHED, block = ScopedCollector(owner, collector, value))
    }
}

class ScopedEmitter(val collector: FlowCollector<Any?>, val code: Int) : FlowCollector<Any?> {
    /**
     * Emits straight to the downstream collector from the child coroutine, where transformLatest
     * sends values through a channel.
     */
    override suspend fun emit(value: Any?) = collector.emit(value)
}
