// Stand-in for androidx.compose.runtime.Composer as the composable lambdas see it.
package unnamed;

public interface ComposerHandle {
    void startGroup(int key);

    boolean changed(Object value);

    ScopeRecord endScope();

    ScopeRecord currentScope();
}
