// Stand-in for the Kotlin mutable map entry marker (KMutableMap.Entry).
package unnamed;

public interface MutableCollectionLike extends kotlin.jvm.internal.markers.KMutableMap.Entry {
}
