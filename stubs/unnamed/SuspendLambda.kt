// Stand-ins for the stdlib's compiled suspend lambda bases and the sequence builder's iterator.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface kx : Continuation<Any?> {
    fun e(): CoroutineContext = context
}

// s is invokeSuspend: it gets the value, or an `is` for a failure (ResultFailures.throwOnFailure throws it).
abstract class BaseContinuationImpl(private val completion: kx) : kx {
    override val context: CoroutineContext get() = completion.context

    abstract fun s(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            s(result.fold({ it }, { `is`(it, false) }))
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== cz.COROUTINE_SUSPENDED) completion.resumeWith(Result.success(outcome))
    }
}

abstract class SuspendLambda(completion: kx) : BaseContinuationImpl(completion) {
    abstract fun q(completion: kx, value: Any?): kx
}

object tx2 {
    @JvmField val a = Unit
}

// Iterates what a block yields through b; start(block) runs block(this, this) on the first hasNext.
class wc2 : kx, Iterator<Any?> {
    private var step: (() -> Unit)? = null
    private var value: Any? = null
    private var ready = false
    override val context: CoroutineContext get() = EmptyCoroutineContext

    fun start(block: BiAction) {
        step = { block.invoke(this, this) }
    }

    fun b(value: Any?, cont: kx): Any? {
        this.value = value
        ready = true
        step = { cont.resumeWith(Result.success(tx2.a)) }
        return cz.COROUTINE_SUSPENDED
    }

    override fun hasNext(): Boolean {
        while (!ready) {
            val s = step ?: return false
            step = null
            s()
        }
        return true
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return value
    }

    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
    }
}
