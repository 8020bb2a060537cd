// Stand-in for Kotlin's generated hashCode step for a Boolean field.
package unnamed;

public final class HashUtils {
    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
