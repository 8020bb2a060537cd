// Stand-in for kotlin.jvm.internal.Intrinsics (areEqual, throwUninitialized); Equality is its other name.
package unnamed;

public class Checks {
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
