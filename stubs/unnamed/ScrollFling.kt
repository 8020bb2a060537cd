// Stand-ins for Compose's snap-fling animation internals (ScrollScope, AnimationScope, animateDecay/animateTo, AnimationResult).
package unnamed

// ScrollScope.scrollBy: returns the part of delta consumed.
fun interface w92 {
    fun a(delta: Float): Float
}

typealias oc = AnimatedValueState

// DecayAnimationSpec: where a decay started at 0 comes to rest.
class t40(val target: Float)

// AnimationSpec: the velocity the animation ends with.
class dj2(val endVelocity: Float)

// AnimationScope: the frame's value; a() is cancelAnimation (requests counted).
class mc(val value: Float) {
    var cancelCount = 0

    fun a() {
        cancelCount++
    }
}

// FloatRef.
class q22 {
    var e = 0.0f
}

// AnimationResult: the distance left over and the end state.
class kc(val remaining: Float, val state: oc)

// The frame lambdas of animateDecayFling (kind 0) and animateToTarget (kind 1).
class nh2(val available: Float, val consumed: q22, val scope: w92, val onConsume: Action, val kind: Byte) : (mc) -> Unit {
    override fun invoke(frame: mc) {
        val value = frame.value
        if (kind.toInt() == 0) {
            if (Math.abs(value) >= Math.abs(available)) {
                val finalValue = UiHelpers.coerceToward(value, available)
                UiHelpers.consumeDelta(frame, scope, onConsume, finalValue - consumed.e)
                frame.a()
                consumed.e = finalValue
            } else {
                UiHelpers.consumeDelta(frame, scope, onConsume, value - consumed.e)
                consumed.e = value
            }
        } else {
            val reached = UiHelpers.coerceToward(value, available)
            val delta = reached - consumed.e
            UiHelpers.consumeDelta(frame, scope, onConsume, delta)
            if (reached != value) {
                frame.a()
            }
            consumed.e += delta
        }
    }
}

// animateDecay (f) and animateTo (g) on an AnimationState: one frame at the end value, then the state comes to rest.
object v72 {
    fun f(state: oc, decay: t40, sequential: Boolean, onFrame: (mc) -> Unit) = run(state, decay.target, 0.0f, onFrame)

    fun g(state: oc, target: Float, spec: dj2, sequential: Boolean, onFrame: (mc) -> Unit) =
        run(state, target, spec.endVelocity, onFrame)

    private fun run(state: oc, end: Float, endVelocity: Float, onFrame: (mc) -> Unit) {
        state.isRunning = true
        onFrame(mc(end))
        state.value = end
        state.velocityVector = FloatVector(endVelocity)
        state.isRunning = false
    }
}

// AnimationState.copy$default under its other name.
object z52 {
    fun s(state: oc, value: Float, velocity: Float, mask: Int) = RuntimeUtils.copyState(state, value, velocity, mask)
}
