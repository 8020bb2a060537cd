// Stand-ins for the Compose runtime contracts that DispatchHolder fulfils (cancel, trim, invalidate, trace).
package unnamed

interface Cancellable {
    fun cancel()
    fun reset()
}

fun interface AbortHandle {
    fun abort()
}

typealias AtomicCounter = java.util.concurrent.atomic.AtomicInteger

interface ValueSetTrimmer {
    fun trim(trackedSet: TrackedSet)
}

interface EquivalencePolicy {
    fun equivalent(obj: Any?, other: Any?): Boolean
}

fun interface KeyMapper {
    fun keyOf(key: Any?): Any?
}

enum class InvalidationOutcome { IGNORED, SCHEDULED, DEFERRED, IMMINENT }

interface InvalidationOwner {
    fun invalidate(scope: UpdateScope, instance: Any?): InvalidationOutcome
    fun recordRead(value: Any?)
}

typealias ScopeInvalidator = InvalidationOwner
typealias UpdateScope = ScopeRecord
typealias ValuePair = Pair<Any?, Any?>

interface TraceSource {
    fun trace(group: Int?): List<*>
    fun isEnabled(): Boolean
}

typealias SourceOwner = Any
typealias SourceNode = TraceSource
typealias SourceData = GroupWriter

// The writer's position in a group table: group g has its parent at groups[2g] and its data start at groups[2g+1].
class GroupWriter(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>) {
    @JvmField var currentGroup = -1

    fun dataIndex(groups: IntArray, group: Int): Int = groups[group * 2 + 1]
}
