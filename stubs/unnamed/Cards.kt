// Stand-in for Material's clickable Card.
package unnamed

object Cards {
    fun Card(
        onClick: Callback, modifier: Modifier, enabled: Boolean, shape: Any?, colors: CardColors, elevation: Any?, border: Any?,
        interaction: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int
    ) {
        // enabled is ignored, so a disabled card still takes clicks here, unlike Material.
        composer.open("Card").onClick = onClick
        content.invoke(composer, 6)
        composer.close()
    }
}
