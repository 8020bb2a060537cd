// Stand-in for a packed-offset conversion; the offset is already in nanoseconds here.
package unnamed;

public final class TimeUtils {
    public static long toNanos(long offset) {
        return offset;
    }
}
