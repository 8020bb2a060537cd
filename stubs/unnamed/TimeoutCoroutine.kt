// Stand-ins for kotlinx.coroutines' timeout machinery (TimeoutCoroutine, its exception, completion states, timer).
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

// The timeout's scope: the block's receiver and completion. When the time is up (run) its job is cancelled
// with a wt2, so a block suspended at a cancellable point ends with it.
class TimeoutCoroutine(@JvmField val time: Long, private val uCont: Continuation<Any?>) : kx, Runnable {
    @JvmField val caller: kx = object : kx, Continuation<Any?> by uCont {}
    @JvmField val job = Job(uCont.context[Job])
    @JvmField val coroutineContext: CoroutineContext = uCont.context + job
    override val context: CoroutineContext get() = coroutineContext
    @Volatile private var timeout: wt2? = null

    override fun run() {
        val e = wt2("Timed out waiting for $time ms", this)
        timeout = e
        job.cancel(e)
    }

    // Completes with the block's result (an `is` for a failure); once timed out the state is the timeout, unless the
    // block failed with an exception that is no cancellation, which stays the final state.
    fun makeCompleting(result: Any?): Any? {
        val t = timeout
        job.complete()
        return if (t != null && (result !is `is` || result.a is CancellationException)) `is`(t, false) else result
    }

    override fun resumeWith(result: Result<Any?>) {
        val s = makeCompleting(result.fold({ it }, { `is`(it, false) }))
        uCont.intercepted().resumeWith(if (s is `is`) Result.failure(s.a) else Result.success(s))
    }
}

class wt2(message: String, @JvmField val e: Any?) : CancellationException(message)

// An exceptional completion.
class `is`(@JvmField val a: Throwable, handled: Boolean)

object gy0 {
    @JvmField val b = Any()

    fun a(state: Any?): Any? = state
}

object cz {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

class DisposeOnCompletion(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

// A timer: runs block after ms (DelayTimers.timerFor picks one for a context).
fun interface DelayTimer {
    fun invokeOnTimeout(ms: Long, block: Runnable, ctx: CoroutineContext): DisposableHandle
}
