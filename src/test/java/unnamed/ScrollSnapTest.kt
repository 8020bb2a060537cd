/*
 * Checks how snap offsets are chosen for a list and a pager, and how angles snap in a time picker.
 * The list and pager holders are built from a fixed layout snapshot and the start anchor, so each
 * call depends only on the velocity passed in. The time picker coroutine moves the state's angles
 * and updates its time as it snaps.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ScrollSnapTest {
    /**
     * Anchor that always gives 0.
     */
    private val start = SnapAnchor { _, _, _, _ -> 0 }
    private val density = object : DensityScale {
        override fun getDensity() = 1f
        override fun getFontScale() = 1f
    }

    private fun list(vararg items: ListItemInfo) = DispatchHolder(
        ListScrollState(ObservableValue { ListLayoutInfo(items.toList(), ScrollAxis.Vertical, (500L shl 32) or 1000L, 0, 0, 0, density) }),
        start, 18.toByte()
    )

    private fun pager(forward: Boolean, backward: Boolean, selector: SnapSelector) = DispatchHolder(
        PageScrollState(ObservableValue {
            PageLayoutInfo(listOf(PageInfo(-100), PageInfo(200)), 300, 0, start, 0, 0, ScrollAxis.Horizontal, (300L shl 32) or 500L)
        }, 2, 10, forward, backward),
        selector, MotionSpec()
    )

    @Test
    fun listSnapsToNearerEdgeWhenSlowAndFlingSideWhenFast() {
        val snap = list(ListItemInfo(-30, 100, false), ListItemInfo(70, 100, false), ListItemInfo(170, 100, false))
        // Items start at -30, 70 and 170. At velocity 0 or 300 the nearer edge, -30, wins; 1000
        // moves forward to 70, and -1000 keeps -30.
        assertEquals(listOf(-30f, -30f, 70f, -30f), listOf(0f, 300f, 1000f, -1000f).map { snap.snapOffset(it) })
        val approach = list(ListItemInfo(0, 100, false), ListItemInfo(100, 140, false))
        // approachOffset results for a fast backward fling and for a forward one.
        assertEquals(-380f, approach.approachOffset(-1000f, -500f))
        assertEquals(0f, approach.approachOffset(1000f, 80f))
    }

    @Test
    fun pagerSnapChecksTheSelectorsChoice() {
        val byDirection = SnapSelector { v, lower, upper -> if (v > 0) upper else lower }
        assertEquals(200f, pager(true, true, byDirection).snapOffset(500f))
        assertEquals(-100f, pager(true, true, byDirection).snapOffset(-500f))
        // With forward paging turned off, the positive velocity snaps to 0.
        assertEquals(0f, pager(false, true, byDirection).snapOffset(500f))
        val e = assertThrows(IllegalStateException::class.java) { pager(true, true, SnapSelector { _, _, _ -> 5f }).snapOffset(500f) }
        // A selector that returns something other than one of the bounds or 0 is rejected, and the
        // message lists the allowed offsets.
        assertEquals("Final Snapping Offset Should Be one of -100.0, 200.0 or 0.0", e.message)
    }

    @Test
    fun timePickerSnapsToTheNearestStep() = runBlocking {
        val spec = object : AngleCallback {}
        val hour = TimePickerState(PickerTime(0, 0, 0), false)
        assertEquals(Unit, TimePickerAngleCoroutine(hour, 0f, false, spec).invoke())
        // Hour 0 at angle 0 snaps both the hour angle and the current angle to π/2 and sets hour
        // 6.
        assertEquals(listOf(1.5707964f, 1.5707964f), listOf(hour.hourAngle, hour.currentAngle.value))
        assertEquals(6, hour.time.hour)
        val hour24 = TimePickerState(PickerTime(0, 0, 0), true)
        TimePickerAngleCoroutine(hour24, 0f, false, spec).invoke()
        assertEquals(6, hour24.time.hour)
        val evening = TimePickerState(PickerTime(20, 0, 0), true)
        TimePickerAngleCoroutine(evening, 0f, false, spec).invoke()
        // In 24-hour mode hour 0 still gives 6, while hour 20 gives 18.
        assertEquals(18, evening.time.hour)
        val minute = TimePickerState(PickerTime(0, 0, 1), false)
        // In minute mode the coroutine returns the angle it settled on, π/2, which sets minute 30.
        assertEquals(1.5707964f, TimePickerAngleCoroutine(minute, 0f, true, spec).invoke())
        assertEquals(30, minute.time.minute)
        TimePickerAngleCoroutine(minute, -2f, false, spec).invoke()
        // Starting from -2, the minute angle settles at -0.314 while the current angle is stored
        // as 5.854, and the minute becomes 12.
        assertEquals(listOf(-0.31415927f, 5.853982f), listOf(minute.minuteAngle, minute.currentAngle.value))
        assertEquals(12, minute.time.minute)
    }
}
