// Stand-in for the stdlib argument-check failure.
package unnamed;

public final class CoroutineErrors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
