// Stand-ins for Compose's AnimationState<Float>, its converter and vector, and the launch of the scroll-delta animation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

typealias TaskScope = CoroutineScope
typealias JobHandle = Job
typealias CancellableTask = Job

// AnimationVector1D.
class FloatVector(val value: Float)

// TwoWayConverter; floatConverter is Float.VectorConverter.
class AnimationConverters(val toVector: (Float) -> FloatVector) {
    companion object {
        @JvmField
        val floatConverter = AnimationConverters { FloatVector(it) }
    }
}

// AnimationState: value, velocity, frame times and running flag. The 4-argument form is the defaults constructor.
class AnimatedValueState(
    val converter: AnimationConverters,
    var value: Float,
    var velocityVector: FloatVector?,
    val lastFrameTimeNanos: Long,
    val finishedTimeNanos: Long,
    var isRunning: Boolean
) {
    constructor(converter: AnimationConverters, value: Float, velocityVector: FloatVector?, mask: Int) :
        this(converter, value, velocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false)

    val valueState = ObservableValue { value }

    val velocity: Float get() = velocityVector?.value ?: 0.0f
}

// launch$default.
object Launcher {
    fun launch(scope: TaskScope, context: CoroutineContext?, start: CoroutineStart?, block: AnimationBlock, mask: Int): JobHandle =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

// The launched lambda of startFlingAnimation (kind 7): runs the holder's state back to 0 over a frame.
class AnimationBlock(val holder: DispatchHolder, continuation: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (holder.secondary as AnimatedValueState).isRunning = true
        yield()
        holder.secondary = AnimatedValueState(AnimationConverters.floatConverter, 0.0f, null, 60)
    }
}

// Snapshot statics: no snapshot system runs here, so there is never a current snapshot.
object Snapshots {
    interface Snapshot {
        fun readObserver(): Any?
    }

    fun current(): Snapshot? = null

    fun enterNonObservable(snapshot: Snapshot?): Snapshot? = snapshot

    fun restoreNonObservable(snapshot: Snapshot?, previous: Snapshot?, observer: Any?) {}
}
