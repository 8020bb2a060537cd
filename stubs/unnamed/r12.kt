// Stand-in: obfuscated Compose colour helper (I = Color.toArgb of an sRGB colour packed in the high 32 bits).
package unnamed

object r12 {
    fun I(color: Long): Int = (color ushr 32).toInt()
}
