/*
 * Stores food items in a food_items table in food.db and opens a new connection for every
 * statement through query. On the first open, the initializer callback creates the table. getAll
 * maps a counter flow, so each change to the counter reruns the SELECT, and insert and delete
 * change it once their statement has run.
 */
package unnamed

import android.content.Context
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

data class FoodItem(
    val id: Int = 0,
    val name: String,
    val expirationDate: Long,
    val barcode: String? = null,
    val photo: String? = null
)

typealias ExpirationEntry = FoodItem

/**
 * The food items in the app's SQLite database. getAll emits again after every insert or delete.
 */
class FoodRepository(context: Context) {
    private val database = DispatchHolder(
        ConnectionInitializer(DatabaseConfig(context, JournalMode.TRUNCATE), OpenCallback {}) {
            SqlUtils.execute(
                it,
                "CREATE TABLE IF NOT EXISTS food_items (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                    "expirationDate INTEGER NOT NULL, barcode TEXT, photo TEXT)"
            )
        },
        AndroidDriver()
    )
    /**
     * Only changes to the value matter. Each insert or delete raises it, for example 0 to 1, and
     * that new value makes getAll query again.
     */
    private val changes = MutableStateFlow(0)

    fun getAll(): Flow<List<FoodItem>> = changes.map {
        // With AUTOINCREMENT, ids only grow, so ordering by id lists items in insertion order.
        query("SELECT id, name, expirationDate, barcode, photo FROM food_items ORDER BY id") {
            val items = ArrayList<FoodItem>()
            while (it.step()) {
                // The column indexes 0 to 4 follow the order of the SELECT list, so changing that
                // list means changing these indexes.
                items.add(FoodItem(it.getInt(0), it.getText(1), it.getLong(2), it.textOrNull(3), it.textOrNull(4)))
            }
            items
        }
    }

    fun insert(item: FoodItem) {
        // id is left out so SQLite assigns it, and the default id of 0 on a new FoodItem is
        // ignored. Bind indexes start at 1.
        query("INSERT INTO food_items (name, expirationDate, barcode, photo) VALUES (?, ?, ?, ?)") {
            it.bindText(1, item.name)
            it.bindLong(2, item.expirationDate)
            it.bindTextOrNull(3, item.barcode)
            it.bindTextOrNull(4, item.photo)
            it.step()
        }
        // Runs after the row is written, so collectors that query again already see the new row.
        changes.update { it + 1 }
    }

    fun delete(id: Int) {
        query("DELETE FROM food_items WHERE id = ?") {
            it.bindLong(1, id.toLong())
            it.step()
        }
        changes.update { it + 1 }
    }

    /**
     * use closes the statement and then the connection, even when block throws, so no connection
     * outlives a single call.
     */
    private fun <T> query(sql: String, block: (SQLiteStatement) -> T): T =
        database.open("food.db").use { connection -> connection.prepare(sql).use(block) }

    /**
     * Turns a SQL NULL in barcode or photo back into a Kotlin null.
     */
    private fun SQLiteStatement.textOrNull(index: Int) = if (isNull(index)) null else getText(index)

    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
        if (value == null) bindNull(index) else bindText(index, value)
}
