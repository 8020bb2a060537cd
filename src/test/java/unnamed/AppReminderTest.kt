/*
 * Holds shared Robolectric helpers and the expiration reminder tests. startApp gives each test a
 * fresh WorkManager and runs App.onCreate. awaitWork enqueues a request and polls until it
 * finishes, uniqueWork lists the records for a unique name, and epochAt turns a local date and
 * time into epoch milliseconds. The tests cover the one summary notification from
 * CheckExpirationsWorker, rescheduling of the next daily check after success, failure or an empty
 * list, and the permission rule for notify. They also cover delay computation for the daily check
 * and creation of workers by class name with the app's repositories injected.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.ExistingWorkPolicy.REPLACE
import com.mireren.foodexpirationdates.model.worker.CheckExpirationsWorker
import com.mireren.news.data.worker.RefreshNewsWorker
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID

// WorkManager is a process-wide singleton that outlives Robolectric's per-test App: give this test's App a fresh one
// and replay its start.
fun startApp(): App {
    // Clears WorkManagerImpl's static default instance by reflection; setDelegate(null) then drops
    // any delegate, so the next getInstance builds a new instance for this App.
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    return (RuntimeEnvironment.getApplication() as App).also { it.onCreate() }
}

/**
 * Waits for the enqueue to be stored, then polls up to 500 times at 10 ms, idling the main looper
 * each round. It returns the first finished state, which may be SUCCEEDED, FAILED or CANCELLED.
 */
fun App.awaitWork(request: WorkRequest): WorkInfo {
    WorkManager.getInstance(this).enqueue(request).result.get()
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        // The request was enqueued just above, so its WorkInfo exists.
        val info = WorkManager.getInstance(this).getWorkInfoById(request.id).get()!!
        if (info.state.isFinished) return info
        Thread.sleep(10)
    }
    error("work did not finish")
}

fun App.uniqueWork(name: String): List<WorkInfo> = WorkManager.getInstance(this).getWorkInfosForUniqueWork(name).get()

/**
 * Parses "day" as an ISO date and "time" as HH:mm in the system zone; with the default time, the
 * result is noon of that day.
 */
fun epochAt(day: String, time: String = "12:00") =
    LocalDateTime.parse("${day}T$time").atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

@RunWith(RobolectricTestRunner::class)
class AppReminderTest {
    private val app by lazy { startApp() }
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun runCheck() = app.awaitWork(OneTimeWorkRequest.Builder(CheckExpirationsWorker::class.java).build())

    @Test
    fun dailyReminderFromTheStart() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Fixes the app clock at noon of the reference day, and the text is built against that
        // day.
        app.clock = Clock.fixed(Instant.ofEpochMilli(epochAt("2025-01-10")), ZoneId.systemDefault())
        // Relative to the clock day: Milk is the same day, Bread one day later, Cheese two days
        // earlier and Yogurt two days later.
        listOf("Milk" to "2025-01-10", "Bread" to "2025-01-11", "Cheese" to "2025-01-08", "Yogurt" to "2025-01-12")
            .forEach { app.foodRepository.insert(FoodItem(name = it.first, expirationDate = epochAt(it.second))) }
        val before = System.currentTimeMillis()
        assertEquals(WorkInfo.State.SUCCEEDED, runCheck().state)
        val n = notifications.single()
        assertEquals("channel_reminders", n.channelId)
        assertEquals("Your food is expiring", n.extras.getString(Notification.EXTRA_TITLE))
        // Yogurt, two days ahead, is left out; the others appear in insertion order with their own
        // wording for today, future and past.
        assertEquals(
            "Milk expires today (Jan 10, 2025), Bread expires in 1 day (Jan 11, 2025), Cheese expired 2 days ago (Jan 8, 2025).",
            n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        )
        val next = app.uniqueWork("CheckExpirationsWorker").single()
        val at = Instant.ofEpochMilli(next.nextScheduleTimeMillis).atZone(ZoneId.systemDefault())
        // The next check falls at 11:00. Adding one second and dropping seconds and nanos
        // tolerates a computed time just under the minute.
        assertEquals(LocalTime.of(11, 0), at.plusSeconds(1).toLocalTime().withSecond(0).withNano(0))
        // The next run is measured against the real time at test start, not the fixed app clock,
        // and must be within one day after it.
        assertTrue(next.nextScheduleTimeMillis - before in 1..86_400_000L)
    }

    @Test
    fun brokenDatabaseAndNoItemsStillReschedule() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Returns the id of the single unfinished daily check.
        val pending = { app.uniqueWork("CheckExpirationsWorker").single { !it.state.isFinished }.id }
        val first = pending()
        // A directory at the database path makes opening fail, so the check ends FAILED, yet a new
        // pending check still appears.
        val db = app.getDatabasePath("food.db").apply { mkdirs() }
        assertEquals(WorkInfo.State.FAILED, runCheck().state)
        val second = pending()
        // With the directory gone the database opens with no items: the run succeeds and posts
        // nothing.
        db.delete()
        assertEquals(WorkInfo.State.SUCCEEDED, runCheck().state)
        assertTrue(notifications.isEmpty())
        // Three distinct ids show that each run replaced the pending check with a new one.
        assertTrue(setOf(first, second, pending()).size == 3)
    }

    @Test
    fun notifyNeedsPermissionAndReplaces() {
        // Without POST_NOTIFICATIONS nothing is posted.
        app.notify("channel_reminders", "t", "one")
        assertTrue(notifications.isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.notify("channel_reminders", "t", "one")
        // A second notify with the same channel and title replaces the first, so one notification
        // is left, with text "two".
        app.notify("channel_reminders", "t", "two")
        assertEquals("two", notifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun dailyCheckDelayIsStrictlyAfterNow() {
        // Target 11:00: from 09:30 the delay is 1.5 h, from exactly 11:00 it is a full 24 h
        // because the time must be strictly later, and from 15:00 it is 20 h to the next day.
        for ((time, hours) in listOf("09:30" to 1.5, "11:00" to 24.0, "15:00" to 20.0)) {
            val clock = Clock.fixed(Instant.ofEpochMilli(epochAt("2025-01-10", time)), ZoneId.systemDefault())
            app.scheduleDailyExpirationCheck(11, 0, REPLACE, clock)
            val pending = app.uniqueWork("CheckExpirationsWorker").filter { !it.state.isFinished }
            // For example, 1.5 h times 3_600_000 gives 5_400_000 ms.
            assertEquals((hours * 3_600_000).toLong(), pending.single().initialDelayMillis)
        }
    }

    @Test
    fun workerCreationByClassName() {
        val wm = WorkManagerImpl.getInstance(app)
        // Builds WorkerParameters by hand from the app's WorkManagerImpl parts, so the factory can
        // be called directly with no enqueue.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, Dispatchers.Default, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        )
        val factory = app.workManagerConfiguration.workerFactory
        val check = factory.createWorkerWithDefaultFallback(app, CheckExpirationsWorker::class.java.name, params)
        // The factory passes the app's own repository instance into each worker.
        assertSame(app.foodRepository, (check as CheckExpirationsWorker).foodRepository)
        val news = factory.createWorkerWithDefaultFallback(app, RefreshNewsWorker::class.java.name, params)
        assertSame(app.newsRepository, (news as RefreshNewsWorker).newsRepository)
        // An unknown class name throws ClassNotFoundException and logs "Invalid class: x.Nope"
        // under the WM-WorkerFactory tag.
        val failure = runCatching { factory.createWorkerWithDefaultFallback(app, "x.Nope", params) }.exceptionOrNull()
        assertTrue(failure is ClassNotFoundException)
        assertTrue(ShadowLog.getLogsForTag("WM-WorkerFactory").any { it.msg == "Invalid class: x.Nope" })
    }
}
