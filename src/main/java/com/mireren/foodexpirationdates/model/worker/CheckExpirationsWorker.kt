/*
 * Runs as a WorkManager coroutine job that reads the food list once and picks each item whose
 * expiry day, in the device's default time zone, is on or before tomorrow. It then posts a single
 * reminder notification that lists those items. buildExpiryMessage turns each item into a
 * localized phrase (overdue, today, or in N days) and joins the phrases with commas, ending with a
 * period. Whatever the outcome, the finally block schedules the next check at the hour and minute
 * stored in settings, so the chain of checks goes on after errors too.
 */
package com.mireren.foodexpirationdates.model.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkerParameters
import com.mireren.foodexpirationdates.foss.R
import kotlinx.coroutines.flow.first
import unnamed.FoodItem
import unnamed.FoodRepository
import unnamed.SettingsStore
import unnamed.notify
import unnamed.scheduleDailyExpirationCheck
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException

class CheckExpirationsWorker(
    context: Context,
    parameters: WorkerParameters,
    val foodRepository: FoodRepository,
    val settings: SettingsStore,
    val clock: Clock
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val zone = ZoneId.systemDefault()
        // Today comes from the injected clock and is converted in the default zone, so all later
        // comparisons are made on whole calendar days rather than on instants.
        val today = Instant.ofEpochMilli(clock.millis()).atZone(zone).toLocalDate()
        val tomorrow = today.plusDays(1L)
        val appContext = applicationContext
        return try {
            // Everything that expires up to and including tomorrow is reported.
            val expiring = foodRepository.getAll().first().filterTo(ArrayList()) { item ->
                Instant.ofEpochMilli(item.expirationDate).atZone(zone).toLocalDate().isAfter(tomorrow).not()
            }
            // An empty list posts nothing, but control still reaches the reschedule in finally.
            if (expiring.isNotEmpty()) {
                val message = buildExpiryMessage(expiring, today, zone)
                appContext.notify("channel_reminders", appContext.getString(R.string.your_food_is_expiring), message)
            }
            Result.success()
        } catch (cause: CancellationException) {
            // Cancellation is rethrown before the generic handler so that a stopped job is not
            // reported as a failure result.
            throw cause
        } catch (cause: Exception) {
            Log.e(TAG, "Expiration check failed", cause)
            Result.failure()
        } finally {
            appContext.scheduleNextCheck()
        }
    }

    fun buildExpiryMessage(
        expiring: ArrayList<FoodItem>,
        today: LocalDate,
        zone: ZoneId
    ): String = expiring.joinToString(separator = ", ", postfix = ".") { item ->
        val expiry = Instant.ofEpochMilli(item.expirationDate).atZone(zone).toLocalDate()
        // The count is signed: an item that expired two days before today gives -2, so the overdue
        // branch computes overdueDays as 2 and uses it both to pick the plural form and as the
        // number shown.
        val days = ChronoUnit.DAYS.between(today, expiry)
        val dateLabel = expiry.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        when {
            days < 0 -> {
                val overdueDays = ChronoUnit.DAYS.between(expiry, today).toInt()
                applicationContext.resources.getQuantityString(
                    R.plurals.expired_days_ago_with_date,
                    overdueDays,
                    item.name,
                    overdueDays,
                    dateLabel
                )
            }
            // Zero days uses a string with no plural forms; from doWork, the else branch only ever
            // sees 1, because the filter stops at tomorrow.
            days == 0L -> {
                applicationContext.getString(R.string.expiring_today_with_date, item.name, dateLabel)
            }
            else -> {
                applicationContext.resources.getQuantityString(
                    R.plurals.expiring_in_days_with_date,
                    days.toInt(),
                    item.name,
                    days.toInt(),
                    dateLabel
                )
            }
        }
    }

    fun Context.scheduleNextCheck() {
        // If no time has been stored, the check defaults to 11:00; REPLACE is passed so the new
        // schedule takes the place of existing work.
        val hour = settings.preferences.getInt("notification_time_hour", 11)
        val minute = settings.preferences.getInt("notification_time_minute", 0)
        scheduleDailyExpirationCheck(hour, minute, ExistingWorkPolicy.REPLACE)
    }

    private companion object {
        const val TAG = "CheckExpirationsWorker"
    }
}
