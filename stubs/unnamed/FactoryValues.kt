// Stand-ins for the library holders and defaults that ServiceFactory.produce builds or reads.
package unnamed

import android.graphics.PathMeasure

fun interface Producer {
    fun produce(): Any?
}

object VoidResult

object FallbackValue

object EmptyDefaults

class EmptyState

class PathMeasurer(val measure: PathMeasure)

class BaseValue

object BaseDefaults {
    @JvmField val BASE = BaseValue()
}

object StyleDefaults {
    @JvmField val DEFAULT_STYLE = Any()
}

object Converters {
    @JvmField val FLOAT = AnimationConverters.floatConverter
}

class TimeAngleSender(val value: Any?, val converter: Any?, val threshold: Any?, val defaults: Int)

class AnimatedHolder(val animatable: TimeAngleSender)

class ElementList : ArrayList<Any?>()

class OrderedRegistry(val entries: LinkedHashMap<Any?, Any?>)

class Counter(var count: Int)

class Registry : LinkedHashMap<Any?, Any?>()

object LocalDefaults {
    @JvmField val LOCAL: LocalValue = Defaults.DEFAULT
}

object SharedDefaults {
    @JvmField val DEFAULT = Any()
}

class TrackerState

class FloatState(var value: Float)

class LongState(var value: Long)

class OptionSet(val source: Any?, val defaults: Int)

object Dimensions {
    const val BASE_SIZE = 16f
}

object SizeDefaults {
    @JvmField val DEFAULT = Any()
}

object ShapeDefaults {
    @JvmField val LARGE = Any()
}
