/*
 * Checks news refresh scheduling and the refresh worker. App start enqueues unique
 * "RefreshNewsWorker" work that needs a connected network, and scheduling again keeps that same
 * work. scheduleNewsRefresh enqueues nothing when the last refresh in the settings DataStore was
 * one day ago, but does when it was four days ago. Against a local NewsServer, RefreshNewsWorker
 * writes the feed body to the repository's feed file, stamps LAST_REFRESH, and fails once the
 * server is closed.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.mireren.news.data.worker.RefreshNewsWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppNewsTest {
    private val app by lazy { startApp() }
    private val store get() = SettingsStores.forContext(app).dataStore

    /**
     * Blocks on the suspend scheduleNewsRefresh so the assertions that follow see its result.
     */
    private fun schedule() = runBlocking { DispatchHolder(app, NewsSettings(app)).scheduleNewsRefresh() }

    // App.onCreate schedules the refresh in a coroutine; wait for its work.
    private fun startedWork(): List<WorkInfo> {
        // Polls up to 500 times with 10 ms sleeps, about 5 seconds, idling the main looper each
        // round so posted tasks run.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val infos = app.uniqueWork("RefreshNewsWorker")
            if (infos.isNotEmpty()) return infos
            Thread.sleep(10)
        }
        error("no refresh scheduled")
    }

    private fun recordRefresh(daysAgo: Long) = runBlocking {
        // 86_400_000 ms is one day, so recordRefresh(4) stores now minus 345_600_000 ms.
        store.edit { it[NewsSettings.LAST_REFRESH] = System.currentTimeMillis() - daysAgo * 86_400_000L }
    }

    @Test
    fun newsRefreshScheduledAtStart() {
        val started = startedWork().single()
        assertEquals(NetworkType.CONNECTED, started.constraints.requiredNetworkType)
        schedule()
        // The same id means the existing work was kept, not replaced.
        assertEquals(started.id, app.uniqueWork("RefreshNewsWorker").single().id)
    }

    @Test
    fun refreshAtMostEveryThreeDays() {
        startedWork()
        // Cancelling and then pruning removes the startup record, so uniqueWork starts empty.
        WorkManager.getInstance(app).cancelUniqueWork("RefreshNewsWorker").result.get()
        WorkManager.getInstance(app).pruneWork().result.get()
        recordRefresh(1)
        schedule()
        assertTrue(app.uniqueWork("RefreshNewsWorker").isEmpty())
        recordRefresh(4)
        schedule()
        assertEquals(1, app.uniqueWork("RefreshNewsWorker").size)
    }

    @Test
    fun refreshWorkerAgainstNewsServer() {
        val feed = TemporaryFolder().apply { create() }.newFile("feed.xml").apply { writeText("<rss>news</rss>") }
        // Port 0 lets the system choose a free port, which is read back through server.port.
        val server = NewsServer(feed, 0)
        runBlocking { store.edit { it[NewsSettings.FEED_URL] = "http://127.0.0.1:${server.port}/news.xml" } }
        val before = System.currentTimeMillis()
        // Builds a new request, with its own id, each time, so the second run is not confused with
        // the finished first one.
        val request = { OneTimeWorkRequest.Builder(RefreshNewsWorker::class.java).build() }
        assertEquals(WorkInfo.State.SUCCEEDED, app.awaitWork(request()).state)
        assertEquals("<rss>news</rss>", app.newsRepository.feedFile.readText())
        val last = runBlocking { store.data.first()[NewsSettings.LAST_REFRESH]!! }
        // The stored timestamp falls within the worker's run.
        assertTrue(last in before..System.currentTimeMillis())
        server.close()
        // With the server closed the download fails and the worker ends FAILED.
        assertEquals(WorkInfo.State.FAILED, app.awaitWork(request()).state)
    }
}
