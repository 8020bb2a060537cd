// Stand-ins for Compose's MutableVector and MutableObjectList: growable arrays.
package unnamed

open class ObjectVector<T>(var content: Array<T?>) {
    var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = item
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

class ObjectList : ObjectVector<Any?>(arrayOfNulls(4))
