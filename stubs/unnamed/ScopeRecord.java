// Stand-in for Compose's RecomposeScopeImpl: a restart group's scope.
package unnamed;

public class ScopeRecord {
    public int flags;
    public Object anchor;
    public ContinuationFunction updateBlock;
    public java.util.List<Object> pendingInvalidations;

    public boolean isValid() {
        return true;
    }
}
