// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object vz {
    // Time-picker dialog: the time, steppers standing in for the clock dial, and OK.
    fun m(state: TimePickerState, onConfirm: Callback, composer: Composer, changed: Int) {
        val time = state.time
        composer.open("Dialog")
        composer.emit("Text", "%02d:%02d".format(time.hour, time.minute))
        composer.emit("Button", "+1 h").onClick = { time.hour = (time.hour + 1) % 24 }
        composer.emit("Button", "+5 min").onClick = { time.minute = (time.minute + 5) % 60 }
        composer.emit("Button", composer.context.getString(android.R.string.ok)).onClick = onConfirm
        composer.close()
    }

    private val timerThread = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }

    // The dispatcher's own delay when it has one, else a daemon timer thread.
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun G(ctx: kotlin.coroutines.CoroutineContext): DelayTimer {
        val delay = ctx[kotlin.coroutines.ContinuationInterceptor] as? kotlinx.coroutines.Delay
        if (delay != null) return DelayTimer { ms, block, c -> delay.invokeOnTimeout(ms, block, c) }
        return DelayTimer { ms, block, _ ->
            val task = timerThread.schedule(block, ms, java.util.concurrent.TimeUnit.MILLISECONDS)
            kotlinx.coroutines.DisposableHandle { task.cancel(false) }
        }
    }

}
