// Stand-in: obfuscated TextUnitType equality.
package unnamed

object es2 {
    fun a(type: Long, other: Long): Boolean = TextUnits.sameValue(type, other)
}
