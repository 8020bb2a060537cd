/*
 * Wraps a replaceable block and calls it inside a composer group keyed by key. It adapts the
 * generic invoke overloads to typed helpers that take the composer and a changed-bit int. Each
 * helper follows the same order: startGroup, trackScope, merge in bits saying whether the composer
 * saw this lambda change, check the block's arity, then cast and call the block. Finally it calls
 * endScope, and when that returns a scope, stores in its updateBlock an object holding this lambda
 * and the original arguments so the call can be rerun. When tracked is true, trackScope keeps
 * lastScope and pendingScopes across calls.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposableLambda implements Invocable4, Invocable5, Invocable6, Invocable8, Invocable7, Invocable9, Invocable10, Invocable11, Invocable12, Invocable13, Invocable14, Invocable15, Invocable16, Invocable17, Invocable19, Invocable20, Invocable18, ContinuationFunction, Invocable3 {
    /**
     * When false, trackScope returns at once and neither lastScope nor pendingScopes is touched.
     */
    public final boolean tracked;
    /**
     * Read into a local at each call, so replacing it affects only later invocations. Its arity
     * must match the helper that calls it.
     */
    public Object block;
    public ScopeRecord lastScope;
    /**
     * Created lazily by trackScope. Entries that are null or invalid are reused as free slots.
     */
    public ArrayList pendingScopes;
    public final int key;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // In every overload the composer sits just before the final changed argument. The Number
        // cast accepts any boxed numeric value, and intValue truncates it to an int.
        ComposerHandle composer = (ComposerHandle) p2;
        int changed = ((Number) p3).intValue();
        return invokeWithValue(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ComposerHandle composer = (ComposerHandle) p1;
        int changed = ((Number) p2).intValue();
        return invokeComposable(changed, composer);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        ComposerHandle composer = (ComposerHandle) p4;
        int changed = ((Number) p5).intValue();
        return invokeWithScope((ContentScope) p1, p2, p3, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ComposerHandle composer = (ComposerHandle) p3;
        int changed = ((Number) p4).intValue();
        return invokeWithFour(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Boolean p2, Object p3, Object p4, Object p5, ComposerHandle composer, Integer changed) {
        return invokeWithSeven(p1, p2, p3, p4, p5, composer, changed.intValue());
    }

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public Object invokeComposable(int changed, ComposerHandle composer) {
        composer.startGroup(this.key);
        this.trackScope(composer);
        // The second bitsFor argument equals the number of value parameters before the composer: 0
        // here, 1 in invokeWithValue, up to 5 in invokeWithSeven. The first argument is 2 when the
        // composer reports this lambda changed, otherwise 1.
        changed |= (composer.changed(this) ? ChangedBits.bitsFor(2, 0) : ChangedBits.bitsFor(1, 0));
        Object block = this.block;
        // The count passed to checkArity equals the number of arguments the block is then called
        // with: the value parameters plus the composer plus the bits.
        ArityChecks.checkArity(2, block);
        ContinuationFunction function = (ContinuationFunction) block;
        Object result = function.invoke(composer, changed);
        // endScope is paired with the startGroup at the top. A null result leaves nothing to
        // attach a restart to.
        ScopeRecord scope = composer.endScope();
        if (scope != null) {
            // The restart target refers back to the two-argument invoke of this lambda, so a rerun
            // enters through invoke(composer, changed) and repeats the whole sequence.
            scope.updateBlock = new MethodReference(2, this, ComposableLambda.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, (byte) 0);
        }

        return result;
    }

    public Object invokeWithValue(Object value, ComposerHandle composer, int changed) {
        composer.startGroup(this.key);
        this.trackScope(composer);
        int withBits = (composer.changed(this) ? ChangedBits.bitsFor(2, 1) : ChangedBits.bitsFor(1, 1)) | changed;
        Object block = this.block;
        ArityChecks.checkArity(3, block);
        Invocable3 function = (Invocable3) block;
        Object result = function.invoke(value, composer, withBits);
        ScopeRecord scope = composer.endScope();
        if (scope != null) {
            // The restart object keeps the caller's changed value, not withBits, so a rerun
            // recomputes the bit for this lambda afresh.
            scope.updateBlock = new LambdaDispatcher((byte) 1, changed, this, value);
        }

        return result;
    }

    public Object invokeWithFour(Object a1, Object a2, ComposerHandle composer, int changed) {
        composer.startGroup(this.key);
        this.trackScope(composer);
        int withBits = (composer.changed(this) ? ChangedBits.bitsFor(2, 2) : ChangedBits.bitsFor(1, 2)) | changed;
        Object block = this.block;
        ArityChecks.checkArity(4, block);
        Invocable4 function = (Invocable4) block;
        Object result = function.invoke(a1, a2, composer, withBits);
        ScopeRecord scope = composer.endScope();
        if (scope != null) {
            scope.updateBlock = new RestartWithTwo(this, a1, a2, changed);
        }

        return result;
    }

    public Object invokeWithScope(ContentScope scope, Object a2, Object content, ComposerHandle composer, int changed) {
        composer.startGroup(this.key);
        this.trackScope(composer);
        int withBits = (composer.changed(this) ? ChangedBits.bitsFor(2, 3) : ChangedBits.bitsFor(1, 3)) | changed;
        Object block = this.block;
        ArityChecks.checkArity(5, block);
        Invocable5 function = (Invocable5) block;
        Object result = function.invoke(scope, a2, content, composer, withBits);
        ScopeRecord restartScope = composer.endScope();
        if (restartScope != null) {
            restartScope.updateBlock = new RestartWithScope(this, scope, a2, content, changed);
        }

        return result;
    }

    public Object invokeWithSeven(Object a1, Boolean a2, Object a3, Object a4, Object a5, ComposerHandle composer, int changed) {
        composer.startGroup(this.key);
        this.trackScope(composer);
        int withBits = changed | (composer.changed(this) ? ChangedBits.bitsFor(2, 5) : ChangedBits.bitsFor(1, 5));
        Object block = this.block;
        ArityChecks.checkArity(7, block);
        Invocable7 function = (Invocable7) block;
        Object result = function.invoke(a1, a2, a3, a4, a5, composer, withBits);
        ScopeRecord scope = composer.endScope();
        if (scope != null) {
            scope.updateBlock = new RestartWithSeven(this, a1, a2, a3, a4, a5, changed);
        }

        return result;
    }

    // Remembers the scope reading this lambda; scopes no longer matching the last one are kept for invalidation.
    public void trackScope(ComposerHandle composer) {
        if (!this.tracked) {
            return;
        } else {
            ScopeRecord newScope = composer.currentScope();
            if (newScope != null) {
                // Sets the lowest flag bit (value 1) on the current scope on every tracked call,
                // whether or not the scope is stored below.
                newScope.flags |= 1;
                ScopeRecord currentScope = this.lastScope;
                // A scope counts as the same reader when it is the identical object or shares
                // lastScope's anchor. Only a valid lastScope with a different object and a
                // different anchor sends newScope to pendingScopes; otherwise newScope simply
                // becomes lastScope.
                if (currentScope != null && currentScope.isValid() && currentScope != newScope && !Equality.areEqual(currentScope.anchor, newScope.anchor)) {
                    ArrayList rereadScopes = this.pendingScopes;
                    if (rereadScopes == null) {
                        rereadScopes = new ArrayList();
                        rereadScopes.add(newScope);
                        this.pendingScopes = rereadScopes;
                    } else {
                        boolean added = false;

                        for (int i = 0; i < rereadScopes.size(); ++i) {
                            ScopeRecord scope = (ScopeRecord) rereadScopes.get(i);
                            // The first slot that is empty, invalid, or already holds this scope
                            // or its anchor is overwritten, so the list does not fill with
                            // repeats. Example: with [A valid with anchor x, B invalid] and a new
                            // scope C with anchor y, slot 0 does not match, slot 1 does, and the
                            // list becomes [A, C].
                            if (scope == null || !scope.isValid() || scope == newScope || Equality.areEqual(scope.anchor, newScope.anchor)) {
                                rereadScopes.set(i, newScope);
                                added = true;
                                break;
                            }
                        }

                        // No reusable slot was found, so the list grows by one.
                        if (!added) {
                            rereadScopes.add(newScope);
                        }
                    }
                } else {
                    this.lastScope = newScope;
                }
            }
        }
    }
}
