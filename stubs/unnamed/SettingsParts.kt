// Stand-in for the Compose/Material helpers the settings screen and labeled card use under their short names.
package unnamed

import android.view.View
import android.view.ViewParent

/** remember { init() }: the value in the next slot, made by init the first time (shared by every stand-in). */
fun rememberSlot(composer: Composer, init: () -> Any?): Any? =
    composer.rememberedValue().let { if (it === SlotMarkers.EMPTY) init().also { v -> composer.updateRememberedValue(v) } else it }

class bx2 : TypeScale() {
    @JvmField var m: Any? = "titleMedium"
}

data class PaddingElement(val dp: Float) : Element

data class ScrollElement(val state: Any?) : Element

object cx0 {
    @JvmStatic fun M(modifier: Modifier, dp: Float): Modifier = modifier.then(PaddingElement(dp))
}

object dx0 {
    @JvmStatic fun G(composer: Composer): Any? = rememberSlot(composer) { States.mutable(0) }

    @JvmStatic fun M(modifier: Modifier, state: Any?): Modifier = modifier.then(ScrollElement(state))
}

/** Captured variable cell (the formatter the date item shows). */
class t22 {
    @JvmField var e: Any? = null
}

object st2 {
    @JvmStatic fun u(hour: Int, minute: Int, changed: Int, composer: Composer, is24h: Boolean) =
        rememberSlot(composer) { TimePickerState(PickerTime(hour, minute, 0), is24h) } as TimePickerState
}

class ss1(val name: String)

class nl(val container: Long, val content: Long)

object ol {
    @JvmStatic fun a(container: Long, content: Long, composer: Composer): nl = nl(container, content)
}

data class RoundedShape(val radius: Float)

object h62 {
    @JvmStatic fun a(radius: Float): Any = RoundedShape(radius)
}

interface b82

object c92 {
    @JvmStatic fun k(view: View): ViewParent? = view.parent
}

interface j72

object l72 {
    @JvmField val a = LocalValue(pn0 { object : j72 {} }, 0)
}

class h72 {
    @JvmField var g: j72? = null

    companion object {
        @JvmField val i = Any()
    }
}

class br1(val kind: Byte) : pn0 {
    override fun invoke(): Any = h72()
}

object my {
    @JvmStatic fun D(inputs: Array<Any?>, saver: Any?, init: pn0, composer: Composer, changed: Int): Any? =
        rememberSlot(composer) { init.invoke() }
}
