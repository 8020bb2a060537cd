// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object qy {
    // DisposableEffect: runs the effect once per key and keeps its result.
    fun g(key: Any?, effect: Action, composer: Composer, changed: Int) {
        val remembered = composer.rememberedValue()
        if (remembered === SlotMarkers.EMPTY || (remembered as Array<*>)[0] != key) composer.updateRememberedValue(arrayOf(key, effect.invoke(null)))
    }

    fun H(block: eo0, receiver: Any?, completion: Any?): Any? = block.h(receiver, completion)

}
