/*
 * A Flow that wraps each collector in a ScopedEmitter whose code is chosen by mode: mode 0 gives
 * 0, mode 1 gives 2, and any other mode gives 3.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlow(
    val upstream: Flow<Any?>,
    val mode: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode.toInt()) {
            0 -> upstream.collect(ScopedEmitter(collector, 0))
            1 -> upstream.collect(ScopedEmitter(collector, 2))
            else -> upstream.collect(ScopedEmitter(collector, 3))
        }
    }
}
