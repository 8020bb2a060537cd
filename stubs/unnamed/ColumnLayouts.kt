// Stand-in for Compose's Column pieces: fillMaxWidth, Arrangement.spacedBy, column measure policy, node setters.
package unnamed

class WidthFill(@JvmField val fraction: Float) : Element {
    override fun toString() = "fillMaxWidth($fraction)"
}

object SizeModifiers {
    @JvmField val fullWidth = WidthFill(1.0f)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.then(if (fraction == 1.0f) fullWidth else WidthFill(fraction))
}

open class AlignmentLambda(kind: Byte)

open class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: AlignmentLambda)

class ColumnPolicy

object ColumnLayouts {
    /**
     * Arrangement and alignment are ignored here, unlike Compose's column policy, which measures
     * with them.
     */
    @JvmStatic
    fun columnPolicy(arrangement: SpacedArrangement, alignment: Any?, composer: Composer, changed: Int) = ColumnPolicy()
}

object NodeSetters {
    @JvmField val horizontalAlignment: Any = "Start"
    @JvmField val measurePolicySetter: Any = "measurePolicy"
    @JvmField val localValuesSetter: Any = "locals"
    @JvmField val compositeKeySetter: Any = "compositeKey"
    @JvmField val modifierSetter: Any = "modifier"
}

object NodeConstructors {
    @JvmField val layoutNode: Any = "LayoutNode"
}

object UiNodes {
    @JvmField val factory: Any = NodeConstructors.layoutNode
}
