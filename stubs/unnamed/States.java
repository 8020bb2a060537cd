// Stand-in for Compose's mutableStateOf.
package unnamed;

public final class States {
    /**
     * There is no mutation-policy argument here, while Compose's mutableStateOf defaults to
     * structural equality.
     */
    public static MutableValue mutable(Object value) {
        return new MutableValue(value);
    }

    public static MutableState mutableOf(Object value) {
        return mutable(value);
    }

    public static MutableValue newMutableState(Object value) {
        return mutable(value);
    }
}
