// Stand-in for Compose's precondition helpers (requirePrecondition, checkPrecondition failures).
package unnamed;

public final class Preconditions {
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportFailure(String message) {
        throw new IllegalStateException(message);
    }
}
