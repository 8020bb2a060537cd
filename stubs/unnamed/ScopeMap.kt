// Stand-ins for Compose's ScopeMap (entry = one value or an ObjectList), removeValueIf, its predicate, StateObject.
package unnamed

class ScopeMap {
    val map = HashMap<Any, Any>()

    /**
     * A value added twice under one key is kept twice here, while Compose's ScopeMap holds each
     * value only once per key.
     */
    fun add(key: Any, value: Any) {
        when (val old = map[key]) {
            null -> map[key] = value
            is ObjectList -> old.add(value)
            else -> map[key] = ObjectList().apply { add(old); add(value) }
        }
    }

    fun remove(key: Any): Any? = map.remove(key)
}

interface TrackedValue

class ScopeMatcher(val scope: Any?, val kind: Byte) : (Any?) -> Boolean {
    override fun invoke(item: Any?) = item === scope
}

object ScopeMaps {
    fun removeValueIf(map: ScopeMap, value: TrackedValue, predicate: ScopeMatcher) {
        val entry = map.map[value] ?: return
        if (entry is ObjectList) {
            var kept = 0
            for (i in 0 until entry.size) if (!predicate(entry.content[i])) entry.content[kept++] = entry.content[i]
            entry.content.fill(null, kept, entry.size)
            entry.size = kept
            if (kept == 0) map.map.remove(value)
        } else if (predicate(entry)) {
            map.map.remove(value)
        }
    }
}
