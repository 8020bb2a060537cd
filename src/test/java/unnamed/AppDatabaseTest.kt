/*
 * Checks that opening the food database through DispatchHolder and ConnectionInitializer holds a
 * ".lck" file lock while initialization runs and releases it afterwards. It also checks that each
 * journal mode gets its own SQLite synchronous level, and that the open callback runs once per
 * initializer even though each is opened twice. A second group checks that an in-memory database
 * skips the lock file and that an open from inside initialization fails. AppFileLockTest checks
 * that lockFile reuses its channel and reports a path it cannot lock.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.OverlappingFileLockException

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()
    private val opened = ArrayList<String>()
    private val base = object : DatabaseDriver {
        override fun open(fileName: String) = AndroidDriver().open(fileName).also { opened.add(fileName) }
        override fun hasConnectionPool() = false
    }

    /**
     * Inside one JVM, tryLock throws OverlappingFileLockException when this process already holds
     * a lock on the file, so true means the code under test still holds it.
     */
    private fun isLocked(file: File) = RandomAccessFile(file, "rw").channel.use {
        try {
            it.tryLock().release()
            false
        } catch (e: OverlappingFileLockException) {
            true
        }
    }

    /**
     * Reads SQLite's synchronous level, where 1 is NORMAL and 2 is FULL.
     */
    private fun synchronous(c: SQLiteConnection) = c.prepare("PRAGMA synchronous").use { it.step(); it.getLong(0) }

    @Test
    fun databaseOpenWithFileLock() {
        val lck = File(app.getDatabasePath("food.db").path + ".lck")
        val lockedDuringInit = ArrayList<Boolean>()
        var callbacks = 0
        // Write-ahead logging expects NORMAL (1) and TRUNCATE expects FULL (2).
        for ((mode, expected) in listOf(JournalMode.WRITE_AHEAD_LOGGING to 1L, JournalMode.TRUNCATE to 2L)) {
            val init = ConnectionInitializer(DatabaseConfig(app, mode), OpenCallback { callbacks++ }) {
                lockedDuringInit.add(isLocked(lck))
            }
            val db = DispatchHolder(init, base)
            db.open("food.db").close()
            assertFalse(isLocked(lck))
            db.open("food.db").use { assertEquals(expected, synchronous(it)) }
        }
        // Initialization ran once per mode, and both times the lock file was held.
        assertEquals(listOf(true, true), lockedDuringInit)
        // Four opens give only two callbacks, so a holder calls back only on its first open.
        assertEquals(2, callbacks)
        // The driver only ever received the absolute path from getDatabasePath, never the bare
        // "food.db".
        assertEquals(app.getDatabasePath("food.db").absolutePath, opened.distinct().single())
    }

    @Test
    fun memoryIsNeverLockedAndRecursiveOpenFails() {
        lateinit var db: DispatchHolder
        var inner: Throwable? = null
        val init = ConnectionInitializer(DatabaseConfig(app, JournalMode.TRUNCATE), OpenCallback {}) {
            // Re-enters open from inside initialization and keeps the failure so the test can
            // check it after the outer open returns.
            inner = runCatching { db.open("food.db") }.exceptionOrNull()
        }
        db = DispatchHolder(init, base)
        db.open(":memory:").close()
        assertEquals(listOf(":memory:"), opened)
        // No lock file is created for ":memory:".
        assertFalse(File(":memory:.lck").exists())
        assertTrue(inner!!.message!!.startsWith("Recursive database initialization detected."))
    }
}

class AppFileLockTest {
    @Test
    fun fileLock() {
        val dir = org.junit.rules.TemporaryFolder().apply { create() }.root
        val holder = DispatchHolder(File(dir, "app.db").path)
        holder.lockFile()
        val channel = holder.secondary
        // A second lockFile call must keep the same channel.
        holder.lockFile()
        assertTrue(channel === holder.secondary)
        // A fresh channel in the same JVM cannot lock the file, which shows the holder's lock is
        // still in place.
        RandomAccessFile(File(dir, "app.db.lck"), "rw").channel.use {
            assertTrue(runCatching { it.tryLock() }.exceptionOrNull() is OverlappingFileLockException)
        }
        // The directory does not exist, so the lock file cannot be opened: the message names the
        // ".lck" path and secondary stays null.
        val bad = DispatchHolder("/proc/none/app.db")
        val e = runCatching { bad.lockFile() }.exceptionOrNull()
        assertEquals("Unable to lock file: '/proc/none/app.db.lck'.", e!!.message)
        assertNull(bad.secondary)
    }
}
