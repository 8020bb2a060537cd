// Stand-in for Kotlin's Array.indexOf.
package unnamed;

public final class SearchUtils {
    public static int indexOf(OffsetKey[] keys, OffsetKey key) {
        return kotlin.collections.ArraysKt.indexOf(keys, key);
    }
}
