/*
 * Builds the settings UI inside a ViewHost block, which refresh runs again. Each run reads the
 * saved preferences, applies the screen-protection window flag, packs the values into a
 * SettingsState and passes it to SettingsContent with one save action per setting. Saves go to the
 * same SharedPreferences, so the next run shows them. A new notification time is handed to the
 * store's saveNotificationTime.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager

/** The settings screen bound to SettingsStore: each change is saved and shown; a new time moves the daily check. */
class SettingsActivity : Activity() {
    lateinit var host: ViewHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = (application as App).settingsStore
        val prefs = store.preferences
        // Booleans are stored as booleans and any other value as its toString. For example,
        // DisplayMode.DARK is stored as "DARK", which valueOf reads back. apply writes in the
        // background.
        fun saves(key: String) = Action { value ->
            prefs.edit().apply { if (value is Boolean) putBoolean(key, value) else putString(key, value.toString()) }.apply()
        }
        host = ViewHost(this) {
            // Read on every build, so a toggled switch changes the window flag on the next
            // refresh.
            val protect = prefs.getBoolean("screen_protection", false)
            if (protect) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            // The three fixed patterns are the choices the date format dialog offers.
            val settings = SettingsState(
                prefs.getString("date_format", "dd/MM/yyyy")!!, prefs.getInt("notification_time_hour", 11),
                prefs.getInt("notification_time_minute", 0), listOf("dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd"), "",
                emptyList<Any>(), DisplayMode.valueOf(prefs.getString("theme", "SYSTEM")!!),
                prefs.getBoolean("dynamic_colors", false), prefs.getBoolean("top_bar_font_style", false),
                prefs.getBoolean("monochrome_icons", false), protect
            )
            UiHelpers.SettingsContent(
                settings, saves("date_format"), BiAction { hour, minute -> store.saveNotificationTime(this, hour as Int, minute as Int) },
                saves("theme"), saves("dynamic_colors"), saves("top_bar_font_style"), saves("monochrome_icons"),
                saves("screen_protection"), Action { Unit }, it, 0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the screen each time the activity comes back to the foreground.
        host.refresh()
    }
}
