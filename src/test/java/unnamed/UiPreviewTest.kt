/*
 * Renders numbered screen-content lambdas into the recording Composer and compares the node trees
 * they leave, each node in its string form. The kinds covered include a list row, full list
 * screens, a mode picker with radio buttons, success and error rows, a date dialog and a search
 * bar. The search bar's open state survives re-renders in the Composer's remembered slots.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.DateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class UiPreviewTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * A fresh Composer per run, so remembered state never carries over from one kind to another.
     */
    private fun run(kind: Int) = Composer(app).also { it.render(ScreenContentLambda(kind.toByte())) }

    /**
     * drop(1) removes the Root node that every render pass creates.
     */
    private fun nodes(c: Composer) = c.all().drop(1).map { it.toString() }

    @Test
    fun previewsOfAppScreens() {
        // Expiring at the clock's current instant makes the row read "Today".
        app.foodRepository.insert(FoodItem(name = "Milk", expirationDate = app.clock.millis()))
        assertEquals(listOf("Column", "Row", "Text \"Milk\"", "Text \"Today\"", "Button", "Icon Filled.Remove (Remove)", "Button", "Icon Rounded.Add (Insert)"), nodes(run(7)))
        for ((k, shown) in mapOf(10 to listOf("Milk", "Today"), 23 to listOf("Milk"))) {
            // Each node contributes its text or else its description, so icons count by their
            // content description. Kind 23 shows the name without a day label.
            assertEquals(listOf("More options", "Clear all items") + shown + listOf("Remove", "Insert"), run(k).all().mapNotNull { it.text ?: it.description })
        }
        assertEquals(listOf("Result"), nodes(run(6)))
        assertEquals(listOf("Content"), nodes(run(8)))
        assertEquals(listOf("Row", "RadioButton \"System\" [on]", "RadioButton \"Light\" [off]", "RadioButton \"Dark\" [off]"), nodes(run(11)))
        assertEquals(listOf("Row", "Icon Filled.CheckCircle", "Text \"Success message\""), nodes(run(18)))
        assertEquals(listOf("Row", "Icon Filled.Error", "Text \"Error message\""), nodes(run(19)))
        // The expected dialog text uses the same locale and medium style, built from the current
        // time.
        val today = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK).format(Date())
        assertEquals(
            listOf("Dialog", "Text \"$today\"", "Button \"-1 day\"", "Button \"+1 day\"", "Button \"OK\"", "Button \"Cancel\""),
            nodes(run(20))
        )

        val search = run(24)
        assertEquals(listOf("SearchBar", "Icon Filled.Search", "Text \"Search\""), nodes(search))
        // click runs the nearest onClick at or above the node showing "Search". Rendering again on
        // the same Composer keeps its slots, because newPass does not clear them, so the open
        // state adds a close button.
        search.click("Search")
        search.render(ScreenContentLambda(24))
        assertEquals(listOf("SearchBar", "Icon Filled.Search", "Text \"Search\"", "Button", "Icon Filled.Close (Close search)"), nodes(search))
        search.click("Close search")
        search.render(ScreenContentLambda(24))
        // After closing, the tree is back to the three nodes of the closed bar.
        assertEquals(3, nodes(search).size)
    }
}
