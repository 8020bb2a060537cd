// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object ValueUtils {
    fun expirationMillis(entry: ExpirationEntry): Long = entry.expirationDate

    // The pager viewport's size along its scroll axis (viewport packed width shl 32 or height).
    fun mainAxisViewport(info: PageLayoutInfo) =
        (if (info.orientation == ScrollAxis.Vertical) info.viewportSize and 0xffffffffL else info.viewportSize shr 32).toInt()

}
