// Stand-ins for androidx.core's font request result and its callback deliveries.
package unnamed

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat
import java.util.concurrent.Executor

typealias FontExecutor = Executor
typealias FontCallback = FontsContractCompat.FontRequestCallback

class FontResult(val typeface: Typeface?, val status: Int)

class FontFailureDelivery(val callback: FontCallback, val reason: Int) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(reason)
}

class TypefaceDelivery(val callback: FontCallback, val typeface: Typeface?, val kind: Byte) : Runnable {
    override fun run() = callback.onTypefaceRetrieved(typeface)
}
