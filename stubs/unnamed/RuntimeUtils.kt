// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object RuntimeUtils {
    // Frames of the open group path from start outward, innermost first; a given child group's frame leads.
    fun traceFor(w: GroupWriter, group: Int?, start: Int, dataIndex: Int): List<*> {
        val frames = ArrayList<Any?>()
        if (group != null) frames.add(w.slots[w.dataIndex(w.groups, group)])
        frames.add(w.slots[dataIndex])
        var parent = w.groups[start * 2]
        while (parent >= 0) {
            frames.add(w.slots[w.dataIndex(w.groups, parent)])
            parent = w.groups[parent * 2]
        }
        return frames
    }

    // AnimationState.copy$default: mask bit 0 keeps the value, bit 1 the velocity; times and running are kept.
    fun copyState(state: AnimatedValueState, value: Float, velocity: Float, mask: Int) = AnimatedValueState(
        state.converter, if (mask and 1 != 0) state.value else value,
        if (mask and 2 != 0) state.velocityVector else FloatVector(velocity),
        state.lastFrameTimeNanos, state.finishedTimeNanos, state.isRunning
    )

}
