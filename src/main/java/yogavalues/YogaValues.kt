package yogavalues

import com.calreren.yoga.internal.YGValue
import com.calreren.yoga.internal.enums.YGEdge
import com.calreren.yoga.internal.enums.YGUnit
import kotlin.reflect.KClass

/** A style value as Yoga keeps it: a length, which may be auto or unset. */
class YogaValue(@JvmField val value: YGValue) {
    fun isUndefined(): Boolean = value.unit == YGUnit.YGUnitUndefined

    companion object {
        @JvmField val auto = YogaValue(YGValue(Float.NaN, YGUnit.YGUnitAuto))
        @JvmField val undefined = YogaValue(YGValue(Float.NaN, YGUnit.YGUnitUndefined))
    }
}

/** A style value for each edge, unset until given. */
class EdgeValues {
    private val values = Array(YGEdge.values().size) { YogaValue.undefined }

    operator fun get(edge: YGEdge): YogaValue = values[edge.ordinal]

    operator fun set(edge: YGEdge, value: YogaValue) {
        values[edge.ordinal] = value
    }
}

/** The key of an enum flag: the enum's class and the section it is set for. */
data class FlagKey(val enumClass: KClass<*>, val section: Int)
