// Stand-in for the Compose/Material helpers the settings screen and labeled card use.
package unnamed

/** remember { init() }: the value in the next slot, made by init the first time (shared by every stand-in). */
fun rememberSlot(composer: Composer, init: () -> Any?): Any? =
    composer.rememberedValue().let { if (it === SlotMarkers.EMPTY) init().also { v -> composer.updateRememberedValue(v) } else it }

class Typography : TypeScale() {
    /**
     * Fixed name string, not the TextStyle that Material3's Typography.titleMedium gives.
     */
    @JvmField var titleMedium: Any? = "titleMedium"
}

data class PaddingElement(val dp: Float) : Element

data class ScrollElement(val state: Any?) : Element

object Padding {
    @JvmStatic fun padding(modifier: Modifier, dp: Float): Modifier = modifier.then(PaddingElement(dp))
}

object Scroll {
    @JvmStatic fun rememberScrollState(composer: Composer): Any? = rememberSlot(composer) { States.mutable(0) }

    @JvmStatic fun verticalScroll(modifier: Modifier, state: Any?): Modifier = modifier.then(ScrollElement(state))
}

object TimePickers {
    @JvmStatic fun rememberTimePickerState(hour: Int, minute: Int, changed: Int, composer: Composer, is24h: Boolean) =
        rememberSlot(composer) { TimePickerState(PickerTime(hour, minute, 0), is24h) } as TimePickerState
}

class ImageBitmap(val name: String)

class CardColors(val container: Long, val content: Long)

object CardDefaults {
    @JvmStatic fun cardColors(container: Long, content: Long, composer: Composer): CardColors = CardColors(container, content)
}

data class RoundedShape(val radius: Float)

interface SavedStateRegistryOwner

interface SaveableStateRegistry

object SaveableLocals {
    @JvmField val saveableStateRegistry = LocalValue(Callback { object : SaveableStateRegistry {} }, 0)
}

class SaveableStateHolder {
    @JvmField var parentSaveableStateRegistry: SaveableStateRegistry? = null

    companion object {
        @JvmField val Saver = Any()
    }
}

class SaveableStateHolderFactory(val kind: Byte) : Callback {
    override fun invoke(): Any = SaveableStateHolder()
}

object Saveables {
    /**
     * Ignores inputs and saver, unlike Compose's rememberSaveable, which saves and restores
     * through the registry and re-runs init when inputs change.
     */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: Callback, composer: Composer, changed: Int): Any? =
        rememberSlot(composer) { init.invoke() }
}
