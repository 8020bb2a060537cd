// Stand-in for Compose's Modifier.Element.
package unnamed;

public interface Element extends Transform {
    @Override
    default Object fold(ContinuationFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    default boolean all(ElementPredicate predicate) {
        return predicate.test(this);
    }
}
