package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy

/**
 * The food app's settings (notification time, date format, theme, ...) in SharedPreferences.
 */
class SettingsStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Saves the daily check's time and moves the pending check to it.
     */
    fun saveNotificationTime(context: Context, hour: Int, minute: Int) {
        preferences.edit().putInt("notification_time_hour", hour).putInt("notification_time_minute", minute).apply()
        context.scheduleDailyExpirationCheck(hour, minute, ExistingWorkPolicy.REPLACE)
    }
}
