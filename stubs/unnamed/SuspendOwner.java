// Stand-in for a compiled suspend function: resume starts it or goes on from a resumed continuation.
package unnamed;

public interface SuspendOwner {
    Object resume(SuspendingContinuation continuation);
}
