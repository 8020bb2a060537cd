// Stand-in for Compose's mutableStateOf under its short name.
package unnamed;

public final class hd2 {
    public static mf1 s(Object value) {
        return (mf1) States.mutable(value);
    }
}
