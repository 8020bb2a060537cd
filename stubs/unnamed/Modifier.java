// Stand-in for Compose's Modifier: a chain of elements.
package unnamed;

public interface Modifier {
    Object fold(ContinuationFunction operation, Object initial);

    boolean all(ElementPredicate predicate);

    default Modifier then(Modifier other) {
        return other == BaseModifier.INSTANCE ? this : new ComposedTransform((Transform) this, (Transform) other);
    }
}
