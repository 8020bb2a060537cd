// Stand-ins for Compose's snap-fling animation internals (ScrollScope, AnimationScope, animateDecay/animateTo, AnimationResult).
package unnamed

import kotlin.jvm.internal.Ref

// ScrollScope.scrollBy: returns the part of delta consumed.
fun interface ScrollScope {
    fun scrollBy(delta: Float): Float
}

// DecayAnimationSpec: where a decay started at 0 comes to rest.
class DecayAnimationSpec(val target: Float)

// AnimationSpec: the velocity the animation ends with.
class AnimationSpec(val endVelocity: Float)

// AnimationScope: the frame's value; cancelAnimation requests are counted.
class AnimationScope(val value: Float) {
    var cancelCount = 0

    fun cancelAnimation() {
        cancelCount++
    }
}

// AnimationResult: the distance left over and the end state.
class AnimationResult(val remaining: Float, val state: AnimatedValueState)

// The frame lambdas of animateDecayFling (kind 0) and animateToTarget (kind 1).
class FlingFrame(
    val available: Float, val consumed: Ref.FloatRef, val scope: ScrollScope, val onConsume: Action, val kind: Byte
) : (AnimationScope) -> Unit {
    override fun invoke(frame: AnimationScope) {
        val value = frame.value
        if (kind.toInt() == 0) {
            if (Math.abs(value) >= Math.abs(available)) {
                val finalValue = UiHelpers.coerceToward(value, available)
                UiHelpers.consumeDelta(frame, scope, onConsume, finalValue - consumed.element)
                frame.cancelAnimation()
                consumed.element = finalValue
            } else {
                UiHelpers.consumeDelta(frame, scope, onConsume, value - consumed.element)
                consumed.element = value
            }
        } else {
            val reached = UiHelpers.coerceToward(value, available)
            val delta = reached - consumed.element
            UiHelpers.consumeDelta(frame, scope, onConsume, delta)
            if (reached != value) {
                frame.cancelAnimation()
            }
            consumed.element += delta
        }
    }
}

// animateDecay and animateTo on an AnimationState: one frame at the end value, then the state comes to rest.
object Animations {
    fun animateDecay(state: AnimatedValueState, decay: DecayAnimationSpec, sequential: Boolean, onFrame: (AnimationScope) -> Unit) =
        run(state, decay.target, 0.0f, onFrame)

    fun animateTo(state: AnimatedValueState, target: Float, spec: AnimationSpec, sequential: Boolean, onFrame: (AnimationScope) -> Unit) =
        run(state, target, spec.endVelocity, onFrame)

    private fun run(state: AnimatedValueState, end: Float, endVelocity: Float, onFrame: (AnimationScope) -> Unit) {
        state.isRunning = true
        onFrame(AnimationScope(end))
        state.value = end
        state.velocityVector = FloatVector(endVelocity)
        state.isRunning = false
    }
}
