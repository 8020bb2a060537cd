package unnamed

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class UiItemListTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val zone = ZoneId.systemDefault()

    private fun day(d: Int) = LocalDate.of(2025, 1, d).atStartOfDay(zone).toInstant().toEpochMilli()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.click(text: String) =
        (0 until host.layout.childCount).map { host.layout.getChildAt(it) as TextView }.first { it.text == text }.performClick()

    @Test
    fun listShowsStoredItemsAndRemovesThem() {
        app.clock = Clock.fixed(LocalDate.of(2025, 1, 10).atTime(12, 0).atZone(zone).toInstant(), zone)
        app.foodRepository.insert(FoodItem(name = "Milk", expirationDate = day(9)))
        app.foodRepository.insert(FoodItem(name = "Bread", expirationDate = day(13)))
        val activity = start()
        assertEquals(
            listOf("Back", "Clear all items", "Milk", "Yesterday", "Remove", "Bread", "In 3 days", "Remove", "Insert"),
            activity.host.texts()
        )
        activity.click("Remove")
        assertEquals(listOf("Bread", "In 3 days"), activity.host.texts().subList(2, 4))
        activity.click("Clear all items")
        activity.click("Cancel")
        assertEquals("Bread", activity.host.texts()[2])
        activity.click("Clear all items")
        assertEquals("Are you sure you want to clear all items?", activity.host.texts()[2])
        activity.click("OK")
        assertEquals(listOf("Back", "Clear all items", "No items found", "Please insert one", "Insert"), activity.host.texts())
    }

    @Test
    fun emptyStateAndSettings() {
        val activity = start()
        assertEquals(listOf("No items found", "Please insert one"), activity.host.texts().subList(2, 4))
        activity.click("Back")
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
