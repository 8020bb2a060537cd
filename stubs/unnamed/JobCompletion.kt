// Stand-in for kotlinx.coroutines' Job.invokeOnCompletion as the timeout coroutine uses it.
package unnamed

object JobCompletion {
    // Runs handler once the timeout's job completes (at once if it already has).
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun invokeOnCompletion(job: TimeoutCoroutine, invokeImmediately: Boolean, handler: DisposeOnCompletion) {
        job.job.invokeOnCompletion(false, invokeImmediately, handler)
    }
}
