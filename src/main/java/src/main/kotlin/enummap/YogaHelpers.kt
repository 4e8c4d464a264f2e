/*
 * Ties an integer kind, fixed by whichever constructor is called, to how a version byte array is
 * accepted and how an int is masked, and adds stateless Yoga helpers in the companion. Those
 * helpers keep enum values and boolean flags in maps, and pick an edge value by falling back to
 * broader edges. They also turn raw YGValue numbers into YogaValue, with tiny values zeroed and
 * huge ones clamped.
 */
package enummap

import callbacks.Callback
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import com.ibm.icu.impl.ICUBinary
import com.ibm.icu.impl.b4_2
import com.calreren.yoga.internal.YGValue
import com.calreren.yoga.internal.YogaConfig
import com.calreren.yoga.internal.YogaDefaults
import com.calreren.yoga.internal.enums.YGEdge
import com.calreren.yoga.internal.enums.YGLogLevel
import com.calreren.yoga.internal.enums.YGUnit
import com.launchdarkly.eventsource.ConnectionErrorHandler
import com.launchdarkly.eventsource.ConnectionErrorHandler.Action
import java.util.HashMap
import kotlin.jvm.internal.ClassReference as i_2
import kotlin.math.abs
import markers.ConstructorTag
import kotlin.jvm.internal.ClassReference as EnumClass
import yogavalues.EdgeValues
import yogavalues.FlagKey
import yogavalues.YogaValue

/* ktlint-disable */
// Each constructor selects a variant through kind, which decides what isDataVersionAcceptable() and maskLowBits() do.
public class YogaHelpers(
  @JvmField public var kind: Int,
  tag: ConstructorTag?,
) : Handler, ICUBinary.Authenticate, b4_2, ConnectionErrorHandler, Callback {

  public constructor(value: Any?) : this(2, null)

  public constructor() : this(1, null)

  public constructor(tag: Kind11Tag?) : this(11, null)

  public constructor(tag: Kind8Tag?) : this(8, null)

  public constructor(tag: Kind7Tag?) : this(7, null)

  public constructor(tag: Kind5Tag?) : this(5, null)

  public constructor(tag: ConstructorTag?) : this(4, null)

  /**
   * The argument is ignored and kind is always 14, which falls to the else branch of isDataVersionAcceptable().
   */
  public constructor(unused: Int) : this(null as Kind14Tag?)

  public constructor(tag: Kind14Tag?) : this(14, null)

  public constructor(tag: Kind12Tag?) : this(12, null)

  /**
   * Only a first argument of exactly 10 gives kind 10; any other value gives 9, and variant is
   * never read.
   */
  public constructor(kind: Int, variant: Int) : this(if (kind == 10) 10 else 9, null)

  public constructor(tag: Kind13Tag?) : this(13, null)

  override fun onConnectionError(e: Throwable): Action = Action.PROCEED

  override fun b(metadata: PhoneMetadata): Any = metadata.countryCode

  /**
   * bs[0] is read for every kind, so an empty array throws; kinds without a branch, such as 3, 6,
   * 12, 13 and 14, accept only a first byte of 5.
   */
  override fun isDataVersionAcceptable(bs: ByteArray): Boolean = when(kind) {
    1 -> bs[0].toInt() == 1
    2 -> {
      val major = bs[0].toInt()
      // && binds tighter than ||: [1, 0] fails, [1, 1] and [3, 9] pass, and bs[1] is read only
      // when the first byte is 1.
      major == 1 && (bs[1].toInt() and 0xff) >= 1 || major in 2..3
    }
    4 -> bs[0].toInt() == 4
    // The first four bytes are shifted by 24, 16, 8 and 0 bits and summed, so at least four bytes
    // are required.
    5 -> (bs[0].toInt() shl 24) + (bs[1].toInt() shl 16) + (bs[2].toInt() shl 8) + bs[3].toInt() == 100663296
    7 -> bs[0].toInt() == 2
    8 -> bs[0].toInt() == 4
    9 -> bs[0].toInt() == 7
    10 -> bs[0].toInt() == 1
    11 -> bs[0].toInt() == 2
    else -> bs[0].toInt() == 5
  }

  /**
   * Kind 6 passes n through; otherwise only the low five bits remain, giving 0 to 31: 37 becomes 5
   * and -1 becomes 31.
   */
  public fun maskLowBits(n: Int): Int = when(kind) {
    6 -> n
    else -> n and 0x1f
  }

  public companion object {
    public fun enumBits(values: Array<out Enum<*>>): Int {
      return ceilLog2(values.size - 1)
    }

    /**
     * Counts halvings until n drops below 1, which is the bit length of n: 4, 2, 1, 0 gives 3, and
     * 5 also gives 3.
     */
    public fun ceilLog2(n: Int): Int = if (n < 1) 0 else ceilLog2(n / 2) + 1

    public fun getFlag(flags: Map<Int, Any?>, key: Int?): Boolean {
      // An absent key or a null value reads as false; a stored non-Boolean value makes the cast
      // throw.
      return (flags[key] ?: false) as Boolean
    }

    public fun setFlag(flags: MutableMap<Int, Boolean>, key: Int, value: Boolean) {
      flags[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    public fun <E : Enum<E>> getEnumValue(
      enumClass: EnumClass,
      values: Array<E>,
      flags: Map<FlagKey, Any?>,
      section: Int?,
    ): E {
      val index = section!!
      // A null section has already thrown above; with nothing stored under this key the first
      // constant is returned, so an empty values array throws.
      return (flags[FlagKey(enumClass, index)] ?: values.first()) as E
    }

    public fun setEnumValue(
      enumClass: i_2,
      flags: HashMap<FlagKey, Enum<*>>,
      section: Int,
      newValue: Enum<*>,
    ) {
      flags[FlagKey(enumClass, section)] = newValue
    }

    public fun resolveEdgeValue(
      edges: EdgeValues,
      edge: YGEdge,
      defaultValue: YogaValue,
    ): YogaValue {
      // The edge itself wins, then Vertical whatever edge was asked for, then All, then
      // defaultValue; Top undefined with All at 4pt gives 4pt unless Vertical is set.
      val result: YogaValue = when {
        !edges[edge].isUndefined() -> edges[edge]
        !edges[YGEdge.YGEdgeVertical].isUndefined() -> edges[YGEdge.YGEdgeVertical]
        !edges[YGEdge.YGEdgeAll].isUndefined() -> edges[YGEdge.YGEdgeAll]
        else -> defaultValue
      }
      return result
    }

    public fun resolveRowEdgeValue(
      edges: EdgeValues,
      rowEdge: YGEdge,
      edge: YGEdge,
      defaultValue: YogaValue,
    ): YogaValue {
      val result: YogaValue = when {
        !edges[rowEdge].isUndefined() -> edges[rowEdge]
        !edges[edge].isUndefined() -> edges[edge]
        !edges[YGEdge.YGEdgeHorizontal].isUndefined() -> edges[YGEdge.YGEdgeHorizontal]
        !edges[YGEdge.YGEdgeAll].isUndefined() -> edges[YGEdge.YGEdgeAll]
        else -> defaultValue
      }
      return result
    }

    public fun toStyleValue(x: YGValue): YogaValue = when(x.unit) {
      YGUnit.YGUnitAuto -> YogaValue.auto
      YGUnit.YGUnitPercent -> createClampedValue(x.value, YGUnit.YGUnitPercent)
      YGUnit.YGUnitPoint -> createClampedValue(x.value, YGUnit.YGUnitPoint)
      YGUnit.YGUnitUndefined -> YogaValue.undefined
    }

    // Values too close to zero become zero; values outside the unit's range are clamped to it.
    public fun createClampedValue(f: Float, unit: YGUnit): YogaValue {
      // The comparisons are strict, so a value equal to a bound is kept, and NaN fails every test
      // here and below, passing through unchanged.
      if (f < 1.0842022e-19f && f > -1.0842022e-19f) {
        return YogaValue(YGValue(value = 0.0f, unit = unit))
      }
      val maxValue = if (unit == YGUnit.YGUnitPercent) 1.8446743E19f else 3.6893486E19f
      val result = if (f > maxValue || f < -maxValue) {
        // Keeps the sign: -5e19 in points becomes -3.6893486E19.
        abs(maxValue) * if (f < 0.0f) -1 else 1
      } else {
        f
      }
      return YogaValue(YGValue(value = result, unit = unit))
    }

    public fun createValueOrAuto(f: Float, unit: YGUnit): YogaValue {
      // NaN and both infinities become undefined without reaching the clamp.
      return if (f.isNaN() || f.isInfinite()) {
        YogaValue.undefined
      }
      else {
        createClampedValue(f, unit)
      }
    }

    public fun sameUnit(a: YogaValue, b: YogaValue): Boolean {
      return a.value.unit == b.value.unit
    }

    public fun log(config: YogaConfig?, level: YGLogLevel, vararg args: Any?) {
      val resolved = config ?: YogaDefaults.defaultConfig
      // a logger has to be configured
      resolved.logging.logger!!
    }
  }
}
