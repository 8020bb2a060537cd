// Stand-in for Compose's Constraints: min/max width and height packed 16 bits each into a long (0xFFFF = unbounded).
package unnamed;

public final class Constraints {
    public static long fixed(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return bits(minWidth) | bits(maxWidth) << 16 | bits(minHeight) << 32 | bits(maxHeight) << 48;
    }

    public static long copy(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return fixed((mask & 1) != 0 ? minWidth(c) : minWidth, (mask & 2) != 0 ? maxWidth(c) : maxWidth,
                (mask & 4) != 0 ? minHeight(c) : minHeight, (mask & 8) != 0 ? maxHeight(c) : maxHeight);
    }

    public static long constrain(long outer, long inner) {
        return fixed(constrainWidth(minWidth(inner), outer), constrainWidth(maxWidth(inner), outer),
                constrainHeight(minHeight(inner), outer), constrainHeight(maxHeight(inner), outer));
    }

    public static int constrainWidth(int width, long c) {
        return Math.max(minWidth(c), Math.min(width, maxWidth(c)));
    }

    public static int constrainHeight(int height, long c) {
        return Math.max(minHeight(c), Math.min(height, maxHeight(c)));
    }

    public static int minWidth(long c) {
        return field(c, 0);
    }

    public static int maxWidth(long c) {
        return field(c, 16);
    }

    public static int minHeight(long c) {
        return field(c, 32);
    }

    public static int maxHeight(long c) {
        return field(c, 48);
    }

    /**
     * Values are masked to 16 bits with no range check, so a negative size or one above 65534
     * wraps silently, where Compose's Constraints throws IllegalArgumentException.
     */
    private static long bits(int value) {
        return value == Integer.MAX_VALUE ? 0xFFFFL : value & 0xFFFFL;
    }

    private static int field(long c, int shift) {
        int value = (int) (c >>> shift) & 0xFFFF;
        return value == 0xFFFF ? Integer.MAX_VALUE : value;
    }
}
