// Stand-ins for Compose's snap-fling layout pieces (SnapLayoutInfoProvider, SnapPosition, LazyListState, PagerState and their layout infos).
package unnamed

interface SnapOffsetProvider {
    fun approachOffset(velocity: Float, decayOffset: Float): Float

    fun snapOffset(velocity: Float): Float
}

// SnapPosition: where an item of size `item` rests in a layout of size `layout` (before padding arrives negated).
fun interface SnapAnchor {
    fun positionOf(layout: Int, item: Int, before: Int, after: Int): Int
}

// Density: dp to px.
interface DensityScale : ComposeScope {
    fun toPx(dp: Float): Float = dp * getDensity()
}

enum class ScrollAxis { Vertical, Horizontal }

class ListItemInfo(val offset: Int, val size: Int, val isPinned: Boolean)

// viewport is packed width shl 32 or height.
class ListLayoutInfo(
    val visibleItems: List<ListItemInfo>,
    val orientation: ScrollAxis,
    private val viewport: Long,
    val beforePadding: Int,
    val afterPadding: Int,
    val itemSpacing: Int,
    val density: DensityScale
) {
    fun viewportSize() = viewport
}

class ListScrollState(val layoutInfoState: ObservableValue) {
    fun listLayoutInfo() = layoutInfoState.getValue() as ListLayoutInfo
}

class PageInfo(val offset: Int)

class PageLayoutInfo(
    val visiblePages: List<PageInfo>,
    val measuredPageSize: Int,
    val pageSpacing: Int,
    val snapAnchor: SnapAnchor,
    val beforePadding: Int,
    val afterPadding: Int,
    val orientation: ScrollAxis,
    val viewportSize: Long
)

class PageScrollState(
    val layoutState: ObservableValue,
    val currentPage: Int,
    private val pages: Int,
    private val forward: Boolean,
    private val backward: Boolean
) {
    fun pageLayoutInfo() = layoutState.getValue() as PageLayoutInfo

    fun pageSize() = pageLayoutInfo().measuredPageSize

    fun pageCount() = pages

    fun canScrollForward() = forward

    fun canScrollBackward() = backward
}

// The pager's final-snap selector: (velocity, lower, upper) -> offset.
fun interface SnapSelector {
    fun select(velocity: Float, lower: Float, upper: Float): Any
}

object RangeUtils {
    fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}
