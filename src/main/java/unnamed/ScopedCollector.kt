/*
 * A suspending block run with a CoroutineScope, whose action depends on the constructor used. The
 * three-argument form hands the stored collector and value to owner.transform. The two-argument
 * form collects owner.upstream through a LambdaCollector, which receives a fresh ValueHolder along
 * with the scope, the owner and the collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ScopedCollector : suspend (CoroutineScope) -> Unit {
    val caseType: Byte
    val owner: ScopedFlowOwner
    val collector: FlowCollector<Any?>
    val value: Any?

    constructor(owner: ScopedFlowOwner, collector: FlowCollector<Any?>, value: Any?) {
        caseType = 0
        this.owner = owner
        this.collector = collector
        this.value = value
    }

    constructor(owner: ScopedFlowOwner, collector: FlowCollector<Any?>) {
        caseType = 1
        this.owner = owner
        this.collector = collector
        value = null
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseType.toInt()) {
            0 -> owner.transform(collector, value)
            else -> {
                val previous = ValueHolder()
                owner.upstream.collect(LambdaCollector(previous, scope, owner, collector, 0))
            }
        }
    }
}
