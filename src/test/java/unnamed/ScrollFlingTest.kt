/*
 * Checks the numeric helpers and fling steps behind scrolling. Each fling or delta hands its value
 * to a scroll scope, reports what was consumed through onConsume and passes on the rest. The last
 * test drives a holder that starts a coroutine animation for each delta and cancels the previous
 * one.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ScrollFlingTest {
    /**
     * Every value reported through onConsume, across all calls in a test.
     */
    private val consumed = ArrayList<Any?>()
    private val onConsume = Action { consumed.add(it) }

    @Test
    fun ceilToIntAndCoerceToward() {
        // Floats round up, NaN becomes 0, and values beyond the Int range clamp to Int.MAX_VALUE.
        assertEquals(listOf(3, -2, 0, Int.MAX_VALUE), listOf(2.1f, -2.7f, Float.NaN, 3e9f).map { UiHelpers.ceilToInt(it) })
        // A value past the limit on the same side is cut to the limit (120 to 80, -50 to -30). -10
        // with limit 80 stays -10, and 5 with limit 0 becomes 0.
        assertEquals(listOf(80f, -30f, -10f, 0f), listOf(120f to 80f, -50f to -30f, -10f to 80f, 5f to 0f).map { UiHelpers.coerceToward(it.first, it.second) })
    }

    @Test
    fun consumeDeltaCancelsWhenMoreThanHalfIsLeft() {
        val frames = List(3) { AnimationScope(0f) }
        UiHelpers.consumeDelta(frames[0], ScrollScope { 9.4f }, onConsume, 10f)
        UiHelpers.consumeDelta(frames[1], ScrollScope { it }, onConsume, 10f)
        UiHelpers.consumeDelta(frames[2], ScrollScope { throw CancellationException() }, onConsume, 10f)
        assertEquals(listOf(9.4f, 10f, 0f), consumed)
        // Leaving 0.6 of 10 unconsumed cancels the frame once, and consuming all of it cancels
        // nothing. A CancellationException reports 0 and cancels twice.
        assertEquals(listOf(1, 0, 2), frames.map { it.cancelCount })
    }

    @Test
    fun flingsPassOnWhatIsNotConsumed() = runBlocking {
        val all = ScrollScope { it }
        fun state(velocity: Float) = AnimatedValueState(AnimationConverters.floatConverter, 0f, FloatVector(velocity), 0)
        // A decay that covers 60 of the 100 passes on 40; a decay of 150 covers it all and passes
        // on 0.
        assertEquals(40f, (UiHelpers.animateDecayFling(all, 100f, state(5f), DecayAnimationSpec(60f), onConsume) as AnimationResult).remaining)
        assertEquals(0f, (UiHelpers.animateDecayFling(all, 100f, state(5f), DecayAnimationSpec(150f), onConsume) as AnimationResult).remaining)
        val toTarget = UiHelpers.animateToTarget(all, 100f, 60f, state(80f), AnimationSpec(120f), onConsume) as AnimationResult
        assertEquals(listOf(60f, 100f, 60f), consumed)
        // Moving toward 60 at velocity 80 consumes 60 and passes on 40, and the returned state
        // keeps the velocity.
        assertEquals(40f, toTarget.remaining)
        assertEquals(80f, toTarget.state.velocity)
    }

    @Test
    fun scrollDeltaAnimationRunsBackToZero() = runBlocking {
        val holder = DispatchHolder(17.toByte())
        val density = object : DensityScale {
            override fun getDensity() = 2f
            override fun getFontScale() = 1f
        }
        fun state() = holder.secondary as AnimatedValueState
        holder.startFlingAnimation(2f, density, this)
        // A delta of 2 at density 2 starts no job.
        assertNull(holder.primary)
        holder.startFlingAnimation(10f, density, this)
        val first = holder.primary as Job
        // The value jumps straight to minus the delta and then animates back toward 0.
        assertEquals(-10f, state().value)
        yield()
        assertTrue(state().isRunning)
        holder.startFlingAnimation(5f, density, this)
        assertTrue(first.isCancelled)
        // A new delta cancels the running job and adds to the current value: -10 and -5 give -15.
        assertEquals(-15f, state().value)
        (holder.primary as Job).join()
        assertEquals(0f, state().value)
        holder.startFlingAnimation(10f, density, this)
        // resetAnimation() cancels the job, sets the value to 0 and stops the animation.
        holder.resetAnimation()
        assertTrue((holder.primary as Job).isCancelled)
        assertEquals(0f, state().value)
        assertFalse(state().isRunning)
    }
}
