package unnamed

class TimePickerAngleCoroutine(
    val state: TimePickerState,
    val angle: Float,
    val autoSwitch: Boolean,
    val onAnimationEnd: AngleCallback
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val time = state.time
        // Snap the angle to the nearest hour or minute step and store the matching value.
        if (time.selection() == 0) {
            // The remainder keeps the hour index within 0..11. In 24-hour mode, an afternoon hour stays in the afternoon.
            state.hourAngle = ((angle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 * 0.5235988f
            time.setHour(
                ((state.hourAngle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 +
                    (if (state.is24hr && time.hour >= 12) 12 else 0)
            )
        } else {
            // The remainder keeps the minute index within 0..59.
            state.minuteAngle = ((angle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60 * 0.10471976f
            time.setMinute(((state.minuteAngle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60)
        }

        // With autoSwitch, the angle animates and the result of the animation is returned.
        // Otherwise it jumps straight there and Unit is returned.
        if (autoSwitch) {
            val shifted = angle + 1.5707964f
            val target = state.animationTarget(if (shifted < 0.0f) shifted + 6.2831855f else shifted)
            return state.currentAngle.animateTo(target, onAnimationEnd)
        }
        val shifted = angle + 1.5707964f
        state.currentAngle.snapTo(if (shifted < 0.0f) shifted + 6.2831855f else shifted)
        return Unit
    }
}
