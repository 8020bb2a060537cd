// Stand-in for the composables LambdaDispatcher restarts (layers, holders, effects, slots, rails, renderers).
package unnamed

fun interface ScopedLayers { fun place(modifier: Modifier, composer: Composer, changed: Int) }
fun interface Holder { fun show(flags: Int, value: Any?, composer: Composer, changed: Int) }
fun interface Content { fun show(flags: Int, value: Any?, composer: Composer, changed: Int) }
fun interface Tree { fun show(flags: Int, value: Any?, composer: Composer, changed: Int) }
fun interface Body { fun apply(flags: Int, value: Any?, composer: Composer, changed: Int) }
fun interface Renderer { fun render(value: Any?, composer: Composer, changed: Int) }
fun interface Fields { fun show(value: Value, composer: Composer, changed: Int) }
fun interface Slot { fun render(key: Key, composer: Composer, changed: Int) }
fun interface ScopeData { fun build(items: List<*>, composer: Composer, changed: Int) }
fun interface Rail { fun show(id: Int, flags: Int, composer: Composer, changed: Int) }
interface Value
interface Key
interface Delegate
interface DelegateSource

object Placement {
    @JvmStatic fun place(scope: ScopedLayers, modifier: Modifier, composer: Composer, changed: Int) =
        scope.place(modifier, composer, changed)
}

object Utils {
    @JvmStatic fun show(fields: Fields, value: Value, composer: Composer, changed: Int) = fields.show(value, composer, changed)
}

object Slots {
    @JvmStatic fun render(slot: Slot, key: Key, composer: Composer, changed: Int) = slot.render(key, composer, changed)
}

object ScopeBuilder {
    @JvmStatic fun build(data: ScopeData, items: List<*>, composer: Composer, changed: Int) = data.build(items, composer, changed)
}

/** A local and the value it takes inside [Effects.provide]. */
class Effect(val local: LocalValue, val value: Any?)

object Effects {
    @JvmStatic fun provide(effect: Effect, content: ContinuationFunction, composer: Composer, changed: Int) =
        provideAll(arrayOf(effect), content, composer, changed)

    @JvmStatic fun provideAll(effects: Array<Effect>, content: ContinuationFunction, composer: Composer, changed: Int) {
        val saved = HashMap(composer.currentLocalValues().values)
        for (effect in effects) composer.provide(effect.local, effect.value)
        content.invoke(composer, changed)
        composer.currentLocalValues().values.apply { clear(); putAll(saved) }
    }

    // DisposableEffect: runs the effect once per key and keeps its result.
    fun DisposableEffect(key: Any?, effect: Action, composer: Composer, changed: Int) {
        val remembered = composer.rememberedValue()
        // The effect runs right away during composition and an earlier result is never disposed,
        // unlike Compose's DisposableEffect, which runs after apply and disposes the old result on
        // key change.
        if (remembered === SlotMarkers.EMPTY || (remembered as Array<*>)[0] != key) composer.updateRememberedValue(arrayOf(key, effect.invoke(null)))
    }
}

/** The rail part of a rail-and-content layout: shows the rail with no selection. */
class LeftHandler(val rail: Rail, val kind: Byte) : ContinuationFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? = rail.show(-1, 0, composer as Composer, changed as Int)
}

/** The content part: shows the rail's selected id with the captured flags. */
class RightHandler(val ids: IdHolder, val flags: Int, val rail: Rail) : ContinuationFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? = rail.show(ids.current, flags, composer as Composer, changed as Int)
}
