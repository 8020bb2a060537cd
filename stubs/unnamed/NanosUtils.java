// Stand-in for a packed-value equality helper (the sentinel check).
package unnamed;

public final class NanosUtils {
    public static boolean isSentinel(long value, long sentinel) {
        return value == sentinel;
    }
}
