/*
 * A suspending two-argument function whose behaviour depends on the constructor used. With a
 * ChannelHolder, it releases that holder and returns Unit. With no argument, it casts its first
 * argument to ClosableScope, throws if that scope is already closed, and otherwise runs a
 * ClosableScopeTask in the scope's context.
 */
package unnamed

import kotlinx.coroutines.withContext

class ScopeCloseHandler : suspend (Any?, Any?) -> Any? {
    val caseType: Byte
    val target: Any?

    constructor(channel: ChannelHolder) {
        caseType = 0
        target = channel
    }

    constructor() {
        caseType = 1
        target = null
    }

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (caseType.toInt()) {
            0 -> {
                (target as ChannelHolder).release()
                return Unit
            }
            else -> {
                val scope = first as ClosableScope
                if (scope.closed.get()) {
                    throw IllegalStateException("This scope has already been closed.")
                }
                return withContext(scope.context, ClosableScopeTask(scope))
            }
        }
    }
}
