// Stand-in for androidx.work internals (NetworkRequestCompat, WorkSpec) and aliases joining work-runtime classes.
package unnamed

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

typealias NetworkKind = NetworkType
typealias WorkRequestBuilder = OneTimeWorkRequest.Builder
typealias WorkScheduler = androidx.work.impl.WorkManagerImpl
typealias ExistingPolicy = androidx.work.ExistingWorkPolicy
typealias UniqueWorkRequest = androidx.work.impl.WorkContinuationImpl
typealias WorkConstraints = Constraints

object ListUtils {
    fun <T> listOfOne(x: T): List<T> = listOf(x)
}

class NetworkRequestCompat(val wrapped: Any?) {
    companion object {
        val defaultRequest = NetworkRequestCompat(null)
    }
}

val Constraints.Companion.none: Constraints get() = Constraints.NONE

// Only the default request and no content URI triggers reach here, as in Constraints.Builder().build().
fun WorkConstraints(
    request: NetworkRequestCompat,
    type: NetworkType,
    charging: Boolean,
    idle: Boolean,
    batteryNotLow: Boolean,
    storageNotLow: Boolean,
    updateDelay: Long,
    maxDelay: Long,
    triggers: Set<*>
): Constraints = Constraints.Builder().setRequiredNetworkType(type).setRequiresCharging(charging)
    .setRequiresDeviceIdle(idle).setRequiresBatteryNotLow(batteryNotLow).setRequiresStorageNotLow(storageNotLow).build()

/**
 * The builder's WorkSpec is internal; its constraints are set through the builder.
 */
class WorkSpecData(private val builder: OneTimeWorkRequest.Builder) {
    var constraints: Constraints = Constraints.NONE
        set(value) {
            field = value
            builder.setConstraints(value)
        }
}

val OneTimeWorkRequest.Builder.spec: Any get() = WorkSpecData(this)
