// Stand-in for the predicate of Compose's Modifier.all.
package unnamed;

public interface ElementPredicate {
    boolean test(Element element);
}
