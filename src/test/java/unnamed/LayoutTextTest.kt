/*
 * Runs text span helpers, node bounds and the input method lookup under Robolectric, so real
 * Android spans, views and system services are used. Each helper writes into or reads from
 * platform objects, and the tests read the results back through the platform API.
 */
package unnamed

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LayoutTextTest {
    @Test
    fun textSpansAndLineHeight() {
        val sp24 = TextUnits.sp(24f)
        fun lineHeight(unit: Long, px: Float, density: ComposeScope = LayoutScope()) = UiHelpers.resolveLineHeightPx(unit, px, density)
        // sp values scale by font scale or by density (24 × 2 = 48 in both cases), and em values
        // scale by the given pixel size (1.5 × 20 = 30). An unspecified unit gives NaN.
        assertEquals(listOf(48f, 48f, 30f, Float.NaN), listOf(lineHeight(sp24, 32f, LayoutScope(1f, 2f)), lineHeight(sp24, 32f, LayoutScope(2f)),
            lineHeight(TextUnits.em(1.5f), 20f), lineHeight(TextUnits.UNSPECIFIED, 20f)))
        val text = SpannableString("hello world")
        UiHelpers.setColorSpan(text, 0xFFFF0000L shl 32, 0, 5)
        // 16L sets no span, so only the first color appears in the result.
        UiHelpers.setColorSpan(text, 16L, 0, 11)
        UiHelpers.setFontSizeSpan(text, TextUnits.sp(12f), LayoutScope(2f), 1, 2)
        UiHelpers.setFontSizeSpan(text, TextUnits.em(1.5f), LayoutScope(), 2, 3)
        UiHelpers.setFontSizeSpan(text, TextUnits.UNSPECIFIED, LayoutScope(), 3, 4)
        UiHelpers.setLocaleSpan(text, TextLocaleList(listOf(TextLocale(Locale.US), TextLocale(Locale.FRANCE))), 4, 5)
        UiHelpers.setLocaleSpan(text, null, 5, 6)
        val spans = text.getSpans(0, 11, Any::class.java).map {
            val value = when (it) {
                is ForegroundColorSpan -> Integer.toHexString(it.foregroundColor)
                is AbsoluteSizeSpan -> "${it.size} ${it.dip}"
                is RelativeSizeSpan -> it.sizeChange
                else -> (it as LocaleSpan).locales.toLanguageTags()
            }
            "$value [${text.getSpanStart(it)},${text.getSpanEnd(it)}) ${text.getSpanFlags(it)}"
        }
        // The 12 sp size at density 2 becomes an absolute 24 px span with dip false, and the em
        // size becomes a relative 1.5 span. The unspecified size and the null locale add no span.
        // Every span uses flags 33, SPAN_EXCLUSIVE_EXCLUSIVE.
        assertEquals(listOf("ffff0000 [0,5) 33", "24 false [1,2) 33", "1.5 [2,3) 33", "en-US,fr-FR [4,5) 33"), spans)
    }

    @Test
    fun nodeBoundsAndOwnerUpdate() {
        // A node that is not enabled has Rect.Zero bounds.
        assertSame(Rect.Zero, UiHelpers.boundsOf(BoundsNode(), false, true))
        val node = BoundsNode().apply { enabled = true; coordinator = LayoutCoordinates(Rect(10f, 10f, 200f, 200f), LayoutCoordinates(Rect(0f, 0f, 100f, 100f))) }
        val (clipped, full) = listOf(Rect(10f, 10f, 100f, 100f), Rect(10f, 10f, 200f, 200f))
        // Only the pair false, true clips the 10..200 rect to its parent's 0..100 area; the other
        // three pairs give the full rect.
        assertEquals(listOf(clipped, full, full, full), listOf(false to true, false to false, true to true, true to false).map { UiHelpers.boundsOf(node, it.first, it.second) })
        val layoutNode = UiNode(0).also { UiHelpers.requestOwnerUpdate(LayoutOwnerNode(it)) }
        // requestOwnerUpdate() increases the layout node's updateRequests by one.
        assertEquals(1, layoutNode.updateRequests)
    }

    @Test
    fun inputMethodManager() {
        val context = RuntimeEnvironment.getApplication()
        val holder = DispatchHolder(View(context))
        assertSame(context.getSystemService("input_method"), holder.getInputMethodManager())
        // The manager is the system's input_method service, and repeated calls return the same
        // object.
        assertSame(holder.getInputMethodManager(), holder.getInputMethodManager())
    }
}
