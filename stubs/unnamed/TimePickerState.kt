// Stand-ins for Compose's AnalogTimePickerState, its Animatable<Float> dial angle and the spec passed to animateTo.
package unnamed

class TimePickerState(val time: PickerTime, val is24hr: Boolean) {
    var hourAngle = 0.0f
    var minuteAngle = 0.0f
    val currentAngle = AngleAnimation(0.0f)

    // The target the shortest way round from the current angle.
    fun animationTarget(angle: Float): Float {
        var diff = (currentAngle.value - angle) % 6.2831855f
        if (diff > 3.1415927f) diff -= 6.2831855f else if (diff <= -3.1415927f) diff += 6.2831855f
        return currentAngle.value - diff
    }
}

// Animatable<Float>: an animation lands on its target at once and returns it.
class AngleAnimation(var value: Float) {
    fun animateTo(target: Float, spec: AngleCallback): Any {
        value = target
        return value
    }

    fun snapTo(target: Float) {
        value = target
    }
}

interface AngleCallback
