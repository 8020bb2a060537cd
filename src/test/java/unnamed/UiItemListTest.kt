/*
 * Drives the main list screen and the insert form under Robolectric with a British English locale.
 * Each screen is read as the flat list of texts its host shows. Items are added either straight
 * into the app's repository or through the form, and each test checks the list after clicks. The
 * insert test then runs the expiration-check worker and reads the one notification it posts. The
 * app clock is fixed to noon on one day so that relative labels such as "Yesterday" stay stable.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.widget.EditText
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.mireren.foodexpirationdates.model.worker.CheckExpirationsWorker
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    /**
     * Cast to App so the tests can reach its clock and food repository.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val zone = ZoneId.systemDefault()

    /**
     * Epoch millis for the start of day d of the same month in the default zone.
     */
    private fun day(d: Int) = LocalDate.of(2025, 1, d).atStartOfDay(zone).toInstant().toEpochMilli()

    /**
     * setup() takes the activity through its start-up lifecycle so its screen is built before it
     * is read.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Clicks the first child of the host layout whose text matches exactly. The cast assumes every
     * child is a TextView, and first throws NoSuchElementException when no text matches.
     */
    private fun ViewHost.click(text: String) =
        (0 until layout.childCount).map { layout.getChildAt(it) as TextView }.first { it.text == text }.performClick()

    private fun MainActivity.click(text: String) = host.click(text)

    @Test
    fun listShowsStoredItemsAndRemovesThem() {
        // The clock is set before the activity starts. With noon on the 10th, Milk on the 9th
        // reads "Yesterday" and Bread on the 13th reads "In 3 days".
        app.clock = Clock.fixed(LocalDate.of(2025, 1, 10).atTime(12, 0).atZone(zone).toInstant(), zone)
        app.foodRepository.insert(FoodItem(name = "Milk", expirationDate = day(9)))
        app.foodRepository.insert(FoodItem(name = "Bread", expirationDate = day(13)))
        val activity = start()
        assertEquals(
            listOf("More options", "Clear all items", "Milk", "Yesterday", "Remove", "Bread", "In 3 days", "Remove", "Insert"),
            activity.host.texts()
        )
        // This hits the first "Remove", the one in Milk's row, so Bread moves up to the two
        // entries after the toolbar texts.
        activity.click("Remove")
        assertEquals(listOf("Bread", "In 3 days"), activity.host.texts().subList(2, 4))
        activity.click("Clear all items")
        activity.click("Cancel")
        assertEquals("Bread", activity.host.texts()[2])
        activity.click("Clear all items")
        // The confirmation text takes index 2, right after the two toolbar entries.
        assertEquals("Are you sure you want to clear all items?", activity.host.texts()[2])
        activity.click("OK")
        assertEquals(listOf("More options", "Clear all items", "No items found", "Please insert one", "Insert"), activity.host.texts())
    }

    @Test
    fun insertFormStoresNamedItemsForTheListAndTheDailyCheck() {
        // The clock is fixed before the main activity is built.
        startApp().clock = Clock.fixed(LocalDate.of(2025, 1, 10).atTime(12, 0).atZone(zone).toInstant(), zone)
        // Granted up front because the test expects a posted notification at the end.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Taps Insert on the main screen and builds the form from the intent the main activity
        // started. It checks that the form opens blank with the clock's date, types the name and
        // runs the clicks, where "date" means the date field at index 2. The main activity is
        // paused and resumed before its list is read again.
        fun insert(name: String, vararg clicks: String): InsertActivity {
            main.get().click("Insert")
            val form = Robolectric.buildActivity(InsertActivity::class.java, shadowOf(main.get()).nextStartedActivity)
                .setup().get()
            assertEquals(listOf("Food name", "", "10 Jan 2025", "Insert"), form.host.texts())
            (form.host.layout.getChildAt(1) as EditText).setText(name)
            clicks.forEach { form.host.click(if (it == "date") form.host.texts()[2] else it) }
            main.pause().resume()
            return form
        }
        // Three "+1 day" clicks move the 10th to the 13th, so the list shows "In 3 days". The form
        // finishing shows that the insert closed it.
        assertTrue(insert("Milk", "date", "+1 day", "+1 day", "+1 day", "OK", "Insert").isFinishing)
        assertEquals(listOf("Milk", "In 3 days"), main.get().host.texts().subList(2, 4))
        insert("Cheese", "date", "-1 day", "OK", "Insert")
        // A blank name with a cancelled date change is expected to leave the form open and showing
        // the clock's date, and to leave the list unchanged.
        val form = insert(" ", "date", "+1 day", "Cancel", "Insert")
        assertEquals(listOf("Food name", " ", "10 Jan 2025", "Insert"), form.host.texts())
        assertFalse(form.isFinishing)
        // Milk is listed before Cheese even though Milk expires later.
        assertEquals(
            listOf("Milk", "In 3 days", "Remove", "Cheese", "Yesterday", "Remove", "Insert"), main.get().host.texts().drop(2)
        )
        // single() fails unless exactly one notification was posted. Its text names only Cheese,
        // the item already past its date, and not Milk, which is three days ahead.
        val check = app.awaitWork(OneTimeWorkRequest.Builder(CheckExpirationsWorker::class.java).build())
        assertEquals(WorkInfo.State.SUCCEEDED, check.state)
        val text = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().extras
        assertEquals("Cheese expired 1 day ago (9 Jan 2025).", text.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun emptyStateAndSettings() {
        val activity = start()
        // Expects the empty state, since nothing was inserted in this test.
        assertEquals(listOf("No items found", "Please insert one"), activity.host.texts().subList(2, 4))
        activity.click("More options")
        // nextStartedActivity returns the intent that the shadow recorded when "More options" was
        // clicked.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
