// Stand-in for kotlinx.coroutines' delay lookup: the timer a timeout runs on.
package unnamed

object DelayTimers {
    private val timerThread = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }

    // The dispatcher's own delay when it has one, else a daemon timer thread.
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun timerFor(ctx: kotlin.coroutines.CoroutineContext): DelayTimer {
        val delay = ctx[kotlin.coroutines.ContinuationInterceptor] as? kotlinx.coroutines.Delay
        if (delay != null) return DelayTimer { ms, block, c -> delay.invokeOnTimeout(ms, block, c) }
        return DelayTimer { ms, block, _ ->
            val task = timerThread.schedule(block, ms, java.util.concurrent.TimeUnit.MILLISECONDS)
            kotlinx.coroutines.DisposableHandle { task.cancel(false) }
        }
    }
}
