package unnamed

import android.content.Context
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.AndroidSQLiteDriver
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

typealias DatabaseConnection = androidx.sqlite.SQLiteConnection

interface DatabaseDriver {
    fun open(fileName: String): DatabaseConnection

    fun hasConnectionPool(): Boolean
}

/**
 * The platform's SQLite through androidx.sqlite. Every open is a new connection, so there is no pool.
 */
class AndroidDriver(private val driver: SQLiteDriver = AndroidSQLiteDriver()) : DatabaseDriver {
    override fun open(fileName: String): DatabaseConnection = driver.open(fileName)

    override fun hasConnectionPool(): Boolean = false
}

enum class JournalMode { TRUNCATE, WRITE_AHEAD_LOGGING }

class DatabaseConfig(val context: Context, val journalMode: JournalMode)

fun interface OpenCallback {
    fun onOpen(connection: DatabaseConnection)
}

object SqlUtils {
    fun execute(connection: DatabaseConnection, sql: String) {
        connection.prepare(sql).use { it.step() }
    }
}

/**
 * The first open runs [onCreate] (create the tables); a throw leaves isInitialized false, so the next open retries.
 */
class ConnectionInitializer(
    val config: DatabaseConfig,
    val callback: OpenCallback,
    private val onCreate: (DatabaseConnection) -> Unit
) {
    var isInitialized = false
        private set
    var isInitializing = false

    fun initialize(connection: DatabaseConnection) {
        configureConnection(connection)
        onCreate(connection)
        isInitialized = true
    }

    companion object {
        @JvmStatic
        fun configureConnection(connection: DatabaseConnection) {
            SqlUtils.execute(connection, "PRAGMA busy_timeout = 3000")
        }
    }
}

/**
 * One thread lock per path for the whole process; the file lock (kind 10 holder) guards against other processes.
 */
class FileLockGuard(path: String, useFileLock: Boolean) {
    val threadLock: ReentrantLock = locks.computeIfAbsent(path) { ReentrantLock() }
    val fileLock: DispatchHolder? = if (useFileLock) DispatchHolder(path) else null

    private companion object {
        val locks = ConcurrentHashMap<String, ReentrantLock>()
    }
}
