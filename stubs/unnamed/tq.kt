// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object tq {
    fun r(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    fun a(
        onClick: Callback, modifier: Modifier, enabled: Boolean, shape: Any?, colors: CardColors, elevation: Any?, border: Any?,
        interaction: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.open("Card").onClick = onClick
        content.invoke(composer, 6)
        composer.close()
    }

    fun K(key: Int, block: Any?, composer: Composer): ComposableLambda {
        val remembered = composer.rememberedValue()
        if (remembered === SlotMarkers.EMPTY) {
            return ComposableLambda(key, true, block).also { composer.updateRememberedValue(it) }
        }
        return (remembered as ComposableLambda).also { it.block = block }
    }
}
