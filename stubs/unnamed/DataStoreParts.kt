// Stand-in joining androidx.datastore and kotlinx.coroutines flows under the names the news scheduling uses.
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

typealias DataStoreProvider = DataStore<Preferences>

fun <T> DataStore<T>.data(): Flow<T> = data

object FlowUtils {
    suspend fun firstValue(flow: Flow<Any?>): Any? = flow.first()
}
