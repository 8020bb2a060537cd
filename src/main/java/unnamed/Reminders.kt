/*
 * notify posts an expiration reminder to a channel and creates that channel first.
 * scheduleDailyExpirationCheck queues a single CheckExpirationsWorker run, delayed until the next
 * chosen time of day. The fixed unique work name makes every call target the same queued check,
 * and the caller's policy decides whether a pending one is kept or replaced. App calls it with
 * KEEP at startup.
 */
package unnamed

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mireren.foodexpirationdates.foss.R
import com.mireren.foodexpirationdates.model.worker.CheckExpirationsWorker
import java.time.Clock
import java.time.Duration
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Posts the reminder under one fixed id, so each new one replaces the last. Does nothing without the permission.
 */
fun Context.notify(channel: String, title: String, message: String) {
    // The runtime permission exists only from API 33, so older versions go on to post.
    if (Build.VERSION.SDK_INT >= 33 &&
        checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    val manager = NotificationManagerCompat.from(this)
    // Creating a channel that already exists is allowed; Android keeps its importance and only
    // updates the name.
    manager.createNotificationChannel(
        NotificationChannelCompat.Builder(channel, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(getString(R.string.channel_reminders)).build()
    )
    // Can be null, and then the notification has no tap action.
    val launch = packageManager.getLaunchIntentForPackage(packageName)
    val notification = NotificationCompat.Builder(this, channel)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setContentIntent(launch?.let { PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE) })
        .setAutoCancel(true)
        .build()
    // Uses id 1 every time, so posting again replaces the shown notification.
    manager.notify(1, notification)
}

/**
 * Enqueues the one daily check for the next hour:minute strictly after now, so a check run at that very time
 * schedules tomorrow's and not itself again.
 */
fun Context.scheduleDailyExpirationCheck(
    hour: Int,
    minute: Int,
    policy: ExistingWorkPolicy,
    clock: Clock = Clock.systemDefaultZone()
) {
    // The clock's zone decides which wall-clock hour counts, and the default clock uses the system
    // zone.
    val now = ZonedDateTime.now(clock)
    // Keeps today's date and zone and replaces only the time of day.
    var next = now.with(LocalTime.of(hour, minute))
    // Example: at 14:30 with hour 11, today's 11:00 is not after now, so the target becomes 11:00
    // tomorrow and the delay is 20.5 hours.
    if (!next.isAfter(now)) {
        next = next.plusDays(1L)
    }
    val request = OneTimeWorkRequest.Builder(CheckExpirationsWorker::class.java)
        .setInitialDelay(Duration.between(now, next).toMillis(), TimeUnit.MILLISECONDS)
        .build()
    // Every schedule uses this unique name, so the policy decides whether a pending check stays or
    // is replaced.
    WorkManager.getInstance(this).enqueueUniqueWork("CheckExpirationsWorker", policy, request)
}
