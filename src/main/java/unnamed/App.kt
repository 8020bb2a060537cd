/*
 * Keeps one shared set of repositories, settings and clock on the application object, which every
 * screen and worker reaches by casting its context to App. WorkManager reads
 * workManagerConfiguration, and its factory passes each worker request to AppWorkers. AppWorkers
 * builds a worker by matching its class name and hands it the app's repositories and current
 * clock. At startup, the daily expiration check is queued from the saved time and the news refresh
 * is scheduled off the main thread.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontsContractCompat
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.mireren.foodexpirationdates.model.worker.CheckExpirationsWorker
import com.mireren.news.data.worker.RefreshNewsWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Clock

/**
 * The start: builds the app's repositories once, gives WorkManager the worker factory and schedules both workers.
 */
class App : Application(), Configuration.Provider {
    val foodRepository = FoodRepository(this)
    /**
     * Lazy, so the store is built on first use; onCreate reads it right away.
     */
    val settingsStore by lazy { SettingsStore(this) }
    val newsSettings = NewsSettings(this)
    val newsRepository = NewsRepository(newsSettings)
    /**
     * A var, so a replaced clock reaches only CheckExpirationsWorker instances created after the
     * change, because AppWorkers reads app.clock each time it builds one.
     */
    var clock: Clock = Clock.systemDefaultZone()

    private val workers = AppWorkers(this)

    /**
     * A getter, so each read builds a new Configuration around a new factory object; all of them
     * route to the same AppWorkers.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                workers.createWorkerWithFallback(appContext, workerClassName, workerParameters)
        }).build()

    override fun onCreate() {
        super.onCreate()
        val preferences = settingsStore.preferences
        // Falls back to 11:00 when no time is saved. KEEP leaves an already queued unique check
        // alone, so restarting the app does not push back its pending delay.
        scheduleDailyExpirationCheck(
            preferences.getInt("notification_time_hour", 11),
            preferences.getInt("notification_time_minute", 0),
            ExistingWorkPolicy.KEEP
        )
        // The scope is created here and is not tied to any lifecycle, so the scheduling runs on an
        // IO thread and is never cancelled by the app.
        CoroutineScope(Dispatchers.IO).launch { DispatchHolder(this@App, newsSettings).scheduleNewsRefresh() }
    }
}

/**
 * Builds both workers with the app's dependencies; the font and flag members are unused here.
 */
class AppWorkers(private val app: App) : UiHelpers() {
    /**
     * Matches on the fully qualified class name that WorkManager stored with the request; any
     * other name gets null.
     */
    override fun createWorker(context: Context, workerClassName: String, parameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            CheckExpirationsWorker::class.java.name ->
                CheckExpirationsWorker(context, parameters, app.foodRepository, app.settingsStore, app.clock)
            RefreshNewsWorker::class.java.name -> RefreshNewsWorker(context, parameters, app.newsRepository)
            else -> null
        }

    override fun createFromFontFamilyEntry(context: Context, entry: FontResourcesParserCompat.FontFamilyFilesResourceEntry, resources: Resources, style: Int): Typeface? = null

    override fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? = null

    override fun createFromResourceFile(context: Context, resources: Resources, id: Int, path: String): Typeface? = null

    override fun setPrimaryFlag(enabled: Boolean) {}

    override fun setSecondaryFlag(enabled: Boolean) {}
}
