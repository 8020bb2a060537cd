/*
 * NewsSettings and NewsRepository share one preferences DataStore, which SettingsStores keeps for
 * the news settings file. feedUrl reads the current snapshot, and refresh downloads that URL into
 * news.xml in the files directory before writing LAST_REFRESH. MappedFlow turns each snapshot of
 * the same store into the last refresh time. Every access to the store goes through
 * SettingsStores.forContext, so all callers get the same instance.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.CancellationException

/**
 * The news settings (feed URL, last refresh time), kept in the news DataStore.
 */
class NewsSettings(val context: Context) {
    /**
     * Reads only the current snapshot and uses the default when the key is absent.
     */
    suspend fun feedUrl(): String = SettingsStores.forContext(context).dataStore.data.first()[FEED_URL] ?: DEFAULT_FEED_URL

    companion object {
        val FEED_URL = stringPreferencesKey("news_feed_url")
        val LAST_REFRESH = longPreferencesKey("news_last_refresh")
        const val DEFAULT_FEED_URL = "http://127.0.0.1:8080/news.xml"
    }
}

class SettingsStores(val dataStore: DataStore<Preferences>) {
    companion object {
        private val stores = HashMap<File, SettingsStores>()

        // DataStore allows one instance per file.
        @Synchronized
        fun forContext(context: Context): SettingsStores {
            // Uses the application context, so every caller gets the same file and the same cache
            // entry.
            val file = File(context.applicationContext.filesDir, "datastore/news_settings.preferences_pb")
            return stores.getOrPut(file) { SettingsStores(PreferenceDataStoreFactory.create { file }) }
        }
    }
}

/**
 * Kind 2: the last news refresh time in epoch ms, 0 when there was none.
 */
class MappedFlow(val upstream: Flow<Preferences>, val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits once for each preferences snapshot from upstream, whichever keys changed.
        upstream.collect { collector.emit(it[NewsSettings.LAST_REFRESH] ?: 0L) }
    }
}

class NewsRepository(val settings: NewsSettings) {
    /**
     * A getter, so the path is built again on every access.
     */
    val feedFile: File get() = File(settings.context.filesDir, "news.xml")

    /**
     * Downloads the feed into [feedFile] and records the time. An IO or HTTP error gives a failure.
     */
    suspend fun refresh(): Result<File> = withContext(Dispatchers.IO) {
        try {
            // Overwrites news.xml. The time is written only after the whole copy has finished, so
            // a failed download leaves the old time in place.
            URL(settings.feedUrl()).openStream().use { input -> feedFile.outputStream().use { input.copyTo(it) } }
            SettingsStores.forContext(settings.context).dataStore.edit {
                it[NewsSettings.LAST_REFRESH] = System.currentTimeMillis()
            }
            Result.success(feedFile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // MalformedURLException is an IOException, so a bad URL also gives a failure; other
            // exception types propagate.
            Result.failure(e)
        }
    }
}
