// Stand-ins for small pieces DispatchHolder holds: pointer entry, root state, Lazy, IMM initializer, enabled flag.
package unnamed

import android.content.Context
import android.view.View

class PointerEntry(val id: Long, val pressed: Boolean)

class RootState

typealias LazyMode = LazyThreadSafetyMode

interface LazyValue {
    fun getValue(): Any?
}

class LazyInitializer(val holder: DispatchHolder, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = (holder.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}

class EnabledFlag(var enabled: Boolean)
