// Stand-ins for Compose's text editing: EditCommand, EditingBuffer, TextFieldValue, AnnotatedString, TextRange.
package unnamed

interface EditOperation {
    fun applyTo(buffer: TextEditBuffer)
}

class TextEditBuffer(text: String, var selectionStart: Int, var selectionEnd: Int, var composition: SelectionRange? = null) {
    val text = Text(StringBuilder(text))

    fun compositionRange() = composition

    class Text(val chars: StringBuilder) {
        fun length() = chars.length

        override fun toString() = chars.toString()
    }
}

/**
 * Printing goes through the data-class toString, so it shows AnnotatedText(text=...), unlike
 * Compose's AnnotatedString, whose toString is the plain text.
 */
data class AnnotatedText(val text: String)

data class TextValue(val text: AnnotatedText, val selection: Long, val composition: SelectionRange?)

data class SelectionRange(val packed: Long) {
    override fun toString() = format(packed)

    companion object {
        fun format(range: Long) = "TextRange(${range shr 32}, ${range.toInt()})"

        fun isReversed(range: Long) = (range shr 32).toInt() > range.toInt()

        fun max(range: Long) = maxOf((range shr 32).toInt(), range.toInt())

        fun min(range: Long) = minOf((range shr 32).toInt(), range.toInt())
    }
}

object RangePacking {
    fun pack(start: Int, end: Int): Long = start.toLong() shl 32 or (end.toLong() and 0xFFFFFFFFL)
}

// Formats one command of a failed batch, marking the one that threw.
class EditCommandFormatter(val failed: EditOperation?, val owner: DispatchHolder) : (Any?) -> CharSequence {
    override fun invoke(command: Any?): CharSequence = (if (command === failed) " > " else "   ") + command
}
