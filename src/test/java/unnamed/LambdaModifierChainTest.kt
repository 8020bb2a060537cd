/*
 * Checks that ComposedTransform folds, prints and compares its elements in order. Its hash is the
 * outer element's hash plus 31 times the inner one's, and all stops at the first false.
 * ModifierUtils returns ContentModifier alone after BaseModifier.INSTANCE, appends
 * ConditionalModifier after a real element, and leaves idCounter at 0.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class LambdaModifierChainTest {
    /**
     * Gives an element a name for toString, so chains print readably.
     */
    private class Named(val name: String) : Element {
        override fun toString() = name
    }

    private val a = Named("a")
    private val b = Named("b")
    private val c = Named("c")

    @Test
    fun chainFoldsInOrderComparesInOrderAndPrints() {
        val ab = ComposedTransform(a, b)
        assertEquals("[a, b]", ab.toString())
        assertEquals("[a, b, c]", ab.then(c).toString())
        assertEquals("ab", ab.fold({ acc, e -> "$acc$e" }, ""))
        assertEquals(ComposedTransform(a, b), ab)
        assertNotEquals(ComposedTransform(b, a), ab)
        // With a outer and b inner, the hash is a.hashCode() + 31 * b.hashCode().
        assertEquals(a.hashCode() + 31 * b.hashCode(), ab.hashCode())
        val asked = ArrayList<Element>()
        // all stops at the first false, so only a is visited.
        assertFalse(ab.all { asked.add(it); false })
        assertEquals(listOf<Element>(a), asked)
    }

    @Test
    fun contentElementsAreAppendedAfterTheChain() {
        val block = Function2 { _, _ -> Unit }
        // After BaseModifier.INSTANCE, the content modifier is returned alone with no chain.
        assertEquals(ContentModifier(block), ModifierUtils.withContent(BaseModifier.INSTANCE, block))
        assertEquals(ComposedTransform(a, ConditionalModifier(block, true)), ModifierUtils.withConditional(a, true, block))
        // The boolean flag takes part in equality.
        assertNotEquals(ComposedTransform(a, ConditionalModifier(block, false)), ModifierUtils.withConditional(a, true, block))
        assertEquals(0, ModifierUtils.idCounter.get())
    }
}
