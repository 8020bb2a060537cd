// Stand-in for Compose's empty Modifier companion.
package unnamed;

public final class BaseModifier implements Transform {
    public static final BaseModifier INSTANCE = new BaseModifier();

    @Override
    public Object fold(ContinuationFunction operation, Object initial) {
        return initial;
    }

    @Override
    public boolean all(ElementPredicate predicate) {
        return true;
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
