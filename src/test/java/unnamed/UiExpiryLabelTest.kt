/*
 * Checks how a stored food item becomes a display row, with a label, a status and a day count
 * measured against a clock fixed at noon on one reference day. Seven expiry days around that day
 * are turned into rows with one date pattern and compared as label/status/days strings. A final
 * item that expires at the clock's exact instant is then compared as a whole row.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class UiExpiryLabelTest {
    @Test
    fun labelsAndStatusFollowTheDayCount() {
        // The clock and every expiry time use this same zone, so calendar-day counts do not shift
        // with the time zone of the machine running the test.
        val zone = ZoneId.systemDefault()
        val clock = Clock.fixed(LocalDate.of(2025, 1, 10).atTime(12, 0).atZone(zone).toInstant(), zone)
        val holder = DispatchHolder(RuntimeEnvironment.getApplication(), clock)
        // Each item expires at 08:00, which is before the clock's noon, so counts go by calendar
        // day rather than by 24-hour spans. The reference day itself still gives 0 and "Today".
        // Seven days ahead is still expiring soon but is shown through the date pattern, and eight
        // days ahead becomes VALID.
        val rows = listOf(7, 9, 10, 11, 13, 17, 18).map { d ->
            val millis = LocalDate.of(2025, 1, d).atTime(8, 0).atZone(zone).toInstant().toEpochMilli()
            holder.toExpiryItem(FoodItem(d, "Item $d", millis, null, "photo"), "dd/MM/yyyy").let { "${it.label}/${it.status}/${it.daysUntil}" }
        }
        assertEquals(
            listOf(
                "3 days ago/EXPIRED/-3", "Yesterday/EXPIRED/-1", "Today/EXPIRES_TODAY/0", "Tomorrow/EXPIRING_SOON/1",
                "In 3 days/EXPIRING_SOON/3", "17/01/2025/EXPIRING_SOON/7", "18/01/2025/VALID/8"
            ),
            rows
        )
        val item = holder.toExpiryItem(FoodItem(4, "Milk", clock.millis(), "123", null), "dd/MM/yyyy")
        assertEquals(ExpiryItem(4, "Milk", "123", "Today", 0, false, ExpiryStatus.EXPIRES_TODAY), item)
    }
}
