// Stand-ins for a Compose layout modifier node and the value types its element key holds.
package unnamed

data class Parent(val id: Any?)

enum class Side { Start, Top, End, Bottom }

data class Alignment(val horizontalBias: Float, val verticalBias: Float)

class ModifierNodeImpl(
    var first: Any?, var second: Any?, var third: Any?, var alignment: Alignment?, var side: Side?, var parent: Parent?,
    var fillWidth: Boolean, var fillHeight: Boolean
) : ModifierNodeBase() {
    fun set(first: Any?, second: Any?, third: Any?, alignment: Alignment?, side: Side?, parent: Parent?, fillWidth: Boolean, fillHeight: Boolean) {
        this.first = first
        this.second = second
        this.third = third
        this.alignment = alignment
        this.side = side
        this.parent = parent
        this.fillWidth = fillWidth
        this.fillHeight = fillHeight
    }
}
