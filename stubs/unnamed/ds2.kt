// Stand-in: obfuscated TextUnit accessors (b = unit type, c = value).
package unnamed

object ds2 {
    fun b(unit: Long): Long = TextUnits.typeOf(unit)

    fun c(unit: Long): Float = TextUnits.getValue(unit)
}
