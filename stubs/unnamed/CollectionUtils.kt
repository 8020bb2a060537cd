// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object CollectionUtils {
    fun joinToBuilder(items: Iterable<*>, builder: StringBuilder, transform: (Any?) -> CharSequence, mask: Int): StringBuilder =
        items.joinTo(builder, "\n", transform = transform)

    fun toSet(set: LinkedHashSet<Any?>): Set<Any?> = set.toSet()

    fun plusElement(list: List<*>, e: Any?): List<Any?> = list + e

    fun plusAll(a: List<*>, b: List<*>): List<*> = a + b

    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

}
