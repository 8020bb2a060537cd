/*
 * Renders single screen-content kinds and checks the root's direct children: icons with their
 * content descriptions, texts, and kinds 3 and 4, which emit nothing. It also checks that a shared
 * rounded icon is reused rather than rebuilt, the props of the empty-list column, and a joining
 * lambda that builds comma-separated item-type lists.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class UiScreenContentTest {
    private fun run(kind: Int) = Composer(RuntimeEnvironment.getApplication()).also { it.render(ScreenContentLambda(kind.toByte())) }

    @Test
    fun iconAndTextCases() {
        // The joined children of the root. An empty string means the kind emitted nothing, and
        // both 29 and -1 give the same Remove icon.
        val shown = listOf(3, 4, 5, 9, 12, 13, 14, 15, 21, 22, 25, 26, 27, 28, 29, -1).associateWith { k -> run(k).root.children.joinToString() }
        assertEquals(
            mapOf(
                3 to "", 4 to "", 5 to "Text \"Food name\"", 9 to "Icon Rounded.Add (Insert)", 12 to "Icon Filled.Search",
                13 to "Icon Filled.MoreVert (More options)", 14 to "Text \"Clear all items\"",
                15 to "Text \"Are you sure you want to clear all items?\"", 21 to "Icon Filled.Info (About this app)",
                22 to "Icon AutoMirrored.Filled.ArrowBack (Back)", 25 to "Text \"Search\"", 26 to "Icon Filled.Search",
                27 to "Icon Filled.Close (Close search)", 28 to "Text \"Mark all as read\"",
                29 to "Icon Filled.Remove (Remove)", -1 to "Icon Filled.Remove (Remove)"
            ),
            shown
        )
        // Reading the icon before and after a render and comparing with assertSame shows that
        // rendering reuses the cached instance.
        val add = RoundedIcons.add!!
        run(9)
        assertSame(add, RoundedIcons.add)
        assertEquals(ColorPalette.COLOR_1, run(13).root.children[0].props["tint"])

        val empty = run(0).root.children.single()
        assertEquals("Column", empty.kind)
        val (title, line) = empty.children
        assertEquals(listOf("No items found", "Please insert one"), listOf(title.text, line.text))
        // The title carries a colour, a font size and alignment 3.
        assertEquals(listOf<Any>(0xE6221A14L shl 32, 0x141C00000L, 3), listOf(title.props["color"], title.props["fontSize"], title.props["align"]))
        // The second line has exactly one prop, and its value is 3, the same as the title's
        // alignment.
        assertEquals(listOf(3), line.props.keys.map { line.props[it] })

        val join = ScreenContentLambda(1)
        // Kind 1 used as a two-argument function. An empty start plus FOOD gives "FOOD", and DRINK
        // is then appended after a comma.
        assertEquals("FOOD, DRINK", join.invoke(join.invoke("", ItemType.FOOD), ItemType.DRINK))
        // Passing a Composer as the accumulator is expected to fail with ClassCastException.
        assertThrows(ClassCastException::class.java) { join.invoke(run(3), 0) }
    }
}
