// Stand-in for Compose's TextUnit: a float value and a unit type (0 Unspecified, 1 Sp, 2 Em) packed into a long.
package unnamed;

public final class TextUnits {
    public static final long UNSPECIFIED = 0x7FC00000L;
    public static final TextUnitKind[] TYPES = {new TextUnitKind(0L), new TextUnitKind(1L << 32), new TextUnitKind(2L << 32)};

    /**
     * Raw bits keep a NaN's payload, while Compose packs with toBits, which folds every NaN into
     * one.
     */
    public static long sp(float value) {
        return 1L << 32 | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    public static long em(float value) {
        return 2L << 32 | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    public static long typeOf(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float getValue(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    public static boolean sameValue(long first, long second) {
        return first == second;
    }

    public static String describe(long unit) {
        long type = typeOf(unit);
        return type == 0 ? "Unspecified" : type == 1L << 32 ? getValue(unit) + ".sp" : type == 2L << 32 ? getValue(unit) + ".em" : "Invalid";
    }
}
