/*
 * Renders the settings screen under a British English locale and checks its texts, its dialogs and
 * the callbacks it fires, then runs the real activity against preferences and scheduled work.
 * Screen tests render SettingsContent through the test Composer and collect every callback value
 * in calls. Each click is followed by show() to render the next frame. The activity test clicks
 * real views and reads back preferences, work and item labels.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.work.WorkInfo
import com.mireren.foodexpirationdates.foss.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class SettingsScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val c = Composer(app)
    private val calls = ArrayList<Any?>()
    /**
     * Today's date in the dd/MM/yyyy pattern, matching what the screen shows for the default
     * format.
     */
    private val today = SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(Date())

    /**
     * Callback that appends the setting name paired with its new value.
     */
    private fun record(name: String) = Action { calls.add(name to it) }

    /**
     * Renders with time 9:30, three date patterns, the system theme and every switch off, so each
     * switch click reports true.
     */
    private fun show(format: String = "dd/MM/yyyy", composer: Composer = c) = composer.render { comp, ch ->
        UiHelpers.SettingsContent(
            SettingsState(format, 9, 30, listOf("dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd"), "", emptyList<Any>(),
                DisplayMode.SYSTEM, false, false, false, false),
            record("date"), BiAction { h, m -> calls.add("time" to listOf(h, m)) }, record("theme"), record("dynamic"),
            record("font"), record("mono"), record("protect"), record("entry"), comp as Composer, ch as Int
        )
    }

    @Test
    fun screenShowsItemsInOrderAndItsControlsReportNewValues() {
        show()
        assertEquals(
            listOf("Behaviour", "Date format", "How dates are shown", today, "Notification time", "When to remind you",
                "09:30", "Privacy", "Enable screen protection", "Block screenshots of the app", "Appearance", "Theme",
                "System", "Light", "Dark", "Dynamic colors", "Top bar font style", "Monochrome icons"),
            c.texts()
        )
        // Clicking the date opens the format list, where each pattern is shown next to today's
        // date; picking one closes the list.
        c.click(today)
        show()
        assertEquals(listOf("Date format", "dd/MM/yyyy", today, "MM/dd/yyyy"), c.texts().take(4))
        c.click("yyyy-MM-dd")
        show()
        assertEquals("Behaviour", c.texts()[0])
        assertEquals(today, c.texts()[3])
        // The time dialog shows the time with +1 h, +5 min and OK. Adding one hour and pressing OK
        // reports 10 and 30.
        c.click("09:30")
        show()
        assertEquals(listOf("09:30", "+1 h", "+5 min", "OK", "Behaviour"), c.texts().take(5))
        c.click("+1 h")
        c.click("OK")
        show()
        assertEquals("Behaviour", c.texts()[0])
        c.click("Dark")
        c.all().filter { it.kind == "Switch" }.forEach { it.onClick.invoke() }
        // Callbacks fire in click order, with the time reported as an hour and minute list.
        assertEquals(
            listOf("date" to "yyyy-MM-dd", "time" to listOf(10, 30), "theme" to DisplayMode.DARK, "protect" to true,
                "dynamic" to true, "font" to true, "mono" to true),
            calls
        )
        // A pattern with an invalid letter fails with IllegalArgumentException; using a fresh
        // Composer keeps c out of it.
        assertThrows(IllegalArgumentException::class.java) { show("yyyy-qq", Composer(app)) }
    }

    @Test
    fun noticeShowsWhenNotificationsAreOffAndOpensTheirSettings() {
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        show()
        // With notifications turned off, a notice comes first. Clicking it opens the notification
        // settings for this app's package.
        assertEquals(listOf("Notifications are off", "Behaviour"), c.texts().take(2))
        c.click("Notifications are off")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun labeledCardShowsIconAndLabelAndClicksOnce() {
        var clicks = 0
        val onClick = Callback { clicks++ }
        // With 8 as the last argument the card draws its icon; with 12 only the card and the text
        // remain. all() is read from its second element onward.
        c.render { comp, _ -> UiHelpers.LabeledCard(BaseModifier.INSTANCE, onClick, VectorIcon("Rounded.Add"), null, "Milk", comp as Composer, 0, 8) }
        assertEquals(listOf("Card", "Icon", "Text"), c.all().drop(1).map { it.kind })
        assertEquals("Rounded.Add", c.all()[2].icon)
        c.click("Milk")
        assertEquals(1, clicks)
        c.render { comp, _ -> UiHelpers.LabeledCard(BaseModifier.INSTANCE, onClick, VectorIcon("x"), null, "Milk", comp as Composer, 0, 12) }
        assertEquals(listOf("Card", "Text"), c.all().drop(1).map { it.kind })
    }

    @Test
    fun paletteGivesScreensTheirColors() {
        val palette = c.consume(PaletteKeys.palette) as ColorScheme
        // Colors are packed with the ARGB value in the top 32 bits.
        assertEquals(0xFF221A14L shl 32, palette.textColor)
        assertEquals(listOf(0xFF8A5021L shl 32, ColorPalette.COLOR_133), listOf(palette.accentColor, ColorPalette.COLOR_1))
        c.render(ScreenContentLambda(0.toByte()))
        // The empty-list message uses the text color with alpha E6.
        assertEquals(0xE6221A14L shl 32, c.all().first { it.text == "No items found" }.props["color"])
    }

    @Test
    fun savedStateHelpersFindOwnerAndKeepHolder() {
        assertEquals("Behaviour", UiHelpers.resolveString(R.string.behaviour, c))
        val owner = object : SavedStateRegistryOwner {}
        val parent = FrameLayout(app)
        val child = FrameLayout(app).also { parent.addView(it) }
        // When no owner exists anywhere up the tree, the result is null.
        assertNull(UiHelpers.findSavedStateRegistryOwner(child))
        parent.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        child.setTag(R.id.view_tree_saved_state_registry_owner, "not an owner")
        // A tag that is not an owner is passed over, and the search goes on to the parent.
        assertSame(owner, UiHelpers.findSavedStateRegistryOwner(child))
        val holder = UiHelpers.rememberSaveableHolder(c)
        val registry = object : SaveableStateRegistry {}
        c.provide(SaveableLocals.saveableStateRegistry, registry)
        c.newPass()
        assertSame(holder, UiHelpers.rememberSaveableHolder(c))
        // The same holder comes back on the next pass and now points at the registry provided in
        // between.
        assertSame(registry, holder.parentSaveableStateRegistry)
    }

    @Test
    fun activitySavesEachChangeAndMovesTheDailyCheck() {
        val started = startApp()
        // The theme is written before the activity starts, so the activity opens with Dark
        // checked.
        started.settingsStore.preferences.edit().putString("theme", "DARK").commit()
        val host = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().host
        fun click(text: String) = (0 until host.layout.childCount).map { host.layout.getChildAt(it) as TextView }
            .first { it.text == text }.performClick()
        fun themes() = (0 until host.layout.childCount).map { host.layout.getChildAt(it) }.filterIsInstance<RadioButton>()
            .map { it.text.toString() to it.isChecked }
        assertEquals(listOf("System" to false, "Light" to false, "Dark" to true), themes())
        click("Light")
        assertEquals("LIGHT", started.settingsStore.preferences.getString("theme", null))
        assertEquals(listOf("System" to false, "Light" to true, "Dark" to false), themes())
        fun pending() = started.uniqueWork("CheckExpirationsWorker").single { it.state == WorkInfo.State.ENQUEUED }.id
        val before = pending()
        // Starting from 11:00, twenty +1 h steps wrap to 7 ((11 + 20) mod 24) and three +5 min
        // steps add 15, so OK saves 07:15.
        click("11:00")
        repeat(20) { click("+1 h") }
        repeat(3) { click("+5 min") }
        click("OK")
        val prefs = started.settingsStore.preferences
        assertEquals(listOf(7, 15), listOf("hour", "minute").map { prefs.getInt("notification_time_$it", 0) })
        // Saving a new time replaces the enqueued daily check with a new work request.
        assertNotEquals(before, pending())
        assertEquals("07:15", host.texts()[6])
        val expiry = System.currentTimeMillis() + 30 * 86_400_000L
        started.foodRepository.insert(FoodItem(name = "Rice", expirationDate = expiry))
        click(today)
        click("yyyy-MM-dd")
        assertEquals("yyyy-MM-dd", prefs.getString("date_format", null))
        val iso = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        assertEquals(iso.format(Date()), host.texts()[3])
        // Changing the format relabels both the header date and the stored items, here an item 30
        // days away.
        assertEquals(iso.format(Date(expiry)), (ItemSource.fromContext(app).single() as ExpiryItem).label)
        (0 until host.layout.childCount).map { host.layout.getChildAt(it) }.filterIsInstance<Switch>()[0].performClick()
        // The first switch is screen protection, and one click turns it on.
        assertTrue(prefs.getBoolean("screen_protection", false))
    }
}
