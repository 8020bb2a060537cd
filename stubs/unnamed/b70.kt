// Stand-in: obfuscated name of Compose's Density as text reads it (n = fontScale, i0 = sp to px, r0 = px to sp).
package unnamed

interface b70 : ComposeScope {
    fun n(): Float = fontScale

    fun i0(unit: Long): Float = TextUnits.getValue(unit) * fontScale * density

    fun r0(px: Float): Long = TextUnits.sp(px / (fontScale * density))
}
