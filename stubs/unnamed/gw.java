// Stand-in: obfuscated name of Constraints' helpers (a = copy, g = maxHeight, j = minWidth, i = minHeight).
package unnamed;

public final class gw {
    public static long a(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return Constraints.copy(c, minWidth, maxWidth, minHeight, maxHeight, mask);
    }

    public static int g(long c) {
        return Constraints.maxHeight(c);
    }

    public static int j(long c) {
        return Constraints.minWidth(c);
    }

    public static int i(long c) {
        return Constraints.minHeight(c);
    }
}
