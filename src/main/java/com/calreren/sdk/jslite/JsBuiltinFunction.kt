/*
 * Implements the script engine's built-in functions as one callable type. Each instance carries an
 * index, and call dispatches on it by comparing it with the indexes of the shared companion
 * instances. Arguments arrive as an untyped list and each branch coerces them through
 * ValueCoercions or b0_2. Results come back as plain Kotlin values such as Double, Long, Money,
 * Distance, List, Map or JsForm. Several numeric branches return NaN when input is missing rather
 * than throwing, while DISTANCE, TYPE_OF and the final branch call JsCallable.requireArgs first.
 */
package com.calreren.sdk.jslite

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.VariableBox2
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.CoroutineUtils
import com.calreren.sdk.util.Distance
import com.calreren.sdk.util.GeoDistance
import com.calreren.sdk.util.JGODistanceUnit
import com.calreren.sdk.util.Money
import io.ktor.http.encodeURLParameter
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * functionIndex selects the branch in call, so a new function needs both a companion instance and
 * a matching branch; an index with no branch of its own falls through to the scene-lookup branch.
 */
internal class JsBuiltinFunction(val functionIndex: Int) : JsCallable {
    override fun call(state: ParserState, args: List<Any?>): Any? {
        return when (functionIndex) {
            // With no arguments the result is negative infinity, the identity for a maximum.
            // Branch order matters: Money is checked before floating types, so a mix of Money and
            // Double takes the Money path.
            MAX.functionIndex -> if (args.isEmpty()) {
                Double.NEGATIVE_INFINITY
            } else if (args.any { it is Money }) {
                // money params
                val cs = args.mapNotNull { (it as? Money)?.currency }.toSet()

                if (cs.size != 1) {
                    // ignore
                    null
                } else {
                    var result = ValueCoercions.toDouble(args.first())
                    for (n in args.drop(1)) {
                        result = max(result, ValueCoercions.toDouble(n))
                    }
                    Money(result, cs.first())
                }
            } else if (args.any { it is Double || it is Float }) {
                // any double/float params
                var result = ValueCoercions.toDouble(args.first())
                for (n in args.drop(1)) {
                    result = max(result, ValueCoercions.toDouble(n))
                }
                result
            } else {
                // otherwise assume ints
                var result = ValueCoercions.toLong(args.first()) ?: Int.MIN_VALUE.toLong()
                for (n in args.drop(1)) {
                    val next = ValueCoercions.toLong(n) ?: Int.MIN_VALUE.toLong()
                    if (result < next) {
                        result = next
                    }
                }
                result
            }
            // Mirrors MAX with the comparisons reversed: an empty call gives positive infinity,
            // and non-convertible integer arguments count as Int.MAX_VALUE.
            MIN.functionIndex -> if (args.isEmpty()) {
                Double.POSITIVE_INFINITY
            } else if (args.any { it is Money }) {
                // money params
                val cs = args.mapNotNull { (it as? Money)?.currency }.toSet()

                if (cs.size != 1) {
                    // ignore
                    null
                } else {
                    var result = ValueCoercions.toDouble(args.first())
                    for (n in args.drop(1)) {
                        result = min(result, ValueCoercions.toDouble(n))
                    }
                    Money(result, cs.first())
                }
            } else if (args.any { it is Double || it is Float }) {
                // any double/float params
                var result = ValueCoercions.toDouble(args.first())
                for (n in args.drop(1)) {
                    result = min(result, ValueCoercions.toDouble(n))
                }
                result
            } else {
                // otherwise assume ints
                var result = ValueCoercions.toLong(args.first()) ?: Int.MAX_VALUE.toLong()
                for (n in args.drop(1)) {
                    val next = ValueCoercions.toLong(n) ?: Int.MAX_VALUE.toLong()
                    if (result > next) {
                        result = next
                    }
                }
                result
            }
            // Money keeps its currency. A missing, null or NaN argument becomes null inside the
            // let and ends as NaN through the outer elvis.
            ROUND.functionIndex -> args.getOrNull(0)?.let {
                when (it) {
                    is Money -> Money(CoroutineUtils.round(it.amount.toDouble()), it.currency)
                    else -> ValueCoercions.toDouble(it).takeIf { !it.isNaN() }?.let(CoroutineUtils::round)
                }
            } ?: Double.NaN
            // Results are Int rather than Double: 2.7 floors to 2 and -2.3 floors to -3, while
            // CEIL below turns -2.3 into -2.
            FLOOR.functionIndex -> args.getOrNull(0)?.let {
                when (it) {
                    is Money -> Money(floor(it.amount.toDouble()).toInt(), it.currency)
                    else -> ValueCoercions.toDouble(it).takeIf { !it.isNaN() }?.let(::floor)?.toInt()
                }
            } ?: Double.NaN
            CEIL.functionIndex -> args.getOrNull(0)?.let {
                when (it) {
                    is Money -> Money(ceil(it.amount.toDouble()).toInt(), it.currency)
                    else -> ValueCoercions.toDouble(it).takeIf { !it.isNaN() }?.let(::ceil)?.toInt()
                }
            } ?: Double.NaN
            TO_BOOLEAN.functionIndex -> b0_2.E(args.getOrNull(0))
            // A null conversion result is reported as NaN.
            TO_NUMBER.functionIndex -> b0_2.N(args.getOrNull(0)) ?: Double.NaN
            PARSE_INT.functionIndex -> {
                val value = args.getOrNull(0)
                // With a radix, the text form of the value is parsed by toIntOrNull, so "ff" with
                // radix 16 gives 255 and unparsable text gives NaN. toIntOrNull throws if the
                // radix is outside 2..36.
                val radix = b0_2.K(args.getOrNull(1))
                (
                    if (radix != null) {
                        value?.toString()?.toIntOrNull(radix)
                    } else {
                        b0_2.K(value)
                    }
                    ) ?: Double.NaN
            }
            PARSE_FLOAT.functionIndex -> b0_2.I(args.getOrNull(0)) ?: Double.NaN
            TO_STRING.functionIndex -> b0_2.Q(b0_2.n, args.getOrNull(0)).toString()
            DISTANCE.functionIndex -> {
                JsCallable.requireArgs(2, args)
                val pt1 = b0_2.O(args.getOrNull(0))
                val pt2 = b0_2.O(args.getOrNull(1))
                // If either point fails to convert, this throws IllegalArgumentException with the
                // message shown. The distance is always expressed in miles.
                requireNotNull(pt1) { "Two points are required" }
                requireNotNull(pt2) { "Two points are required" }
                val miles = GeoDistance.distanceMiles(pt1, pt2)
                Distance(miles, JGODistanceUnit.MILE)
            }
            // Returns the argument list object itself, so the call's arguments become the array.
            ARRAY.functionIndex -> args
            OBJECT.functionIndex -> buildMap<Any?, Any?> {
                // Arguments are read as key, value pairs: ("a", 1, "b") gives {a=1, b=null}, and a
                // repeated key keeps its last value.
                for (idx in args.indices step 2) {
                    put(args[idx], args.getOrNull(idx + 1))
                }
            }
            TYPE_OF.functionIndex -> {
                JsCallable.requireArgs(1, args)
                val arg = args.getOrNull(0)
                // Reports the Kotlin class name, for example String for text, and unknown when the
                // class has no simple name.
                if (arg == null) "null" else arg::class.simpleName ?: "unknown"
            }
            ENCODE_URI.functionIndex -> {
                // Spaces encode as %20 rather than +. A missing or null argument yields an empty
                // string.
                args.getOrNull(0)?.toString()?.let { it.encodeURLParameter(false) } ?: ""
            }
            else -> {
                // Handles BUILD_KEY and any index that has no branch of its own.
                JsCallable.requireArgs(1, args)
                // The scene comes from the node being parsed; any other node type makes call
                // return null immediately.
                val scene = when (val n = state.node) {
                    is JGOBox -> n.params.scene
                    is VariableBox2 -> n.scene
                    else -> return null
                }
                // A missing or blank name gives null instead of a JsForm.
                args.getOrNull(0)?.toString()?.ifBlank { null }?.let {
                    JsForm(scene, it)
                }
            }
        }
    }

    internal companion object {
        /**
         * These shared instances supply the dispatch keys used in call. Indexes must stay unique,
         * or a later branch with the same index becomes unreachable.
         */
        @JvmField val MAX = JsBuiltinFunction(functionIndex = 0)
        @JvmField val MIN = JsBuiltinFunction(functionIndex = 1)
        @JvmField val ROUND = JsBuiltinFunction(functionIndex = 2)
        @JvmField val FLOOR = JsBuiltinFunction(functionIndex = 3)
        @JvmField val CEIL = JsBuiltinFunction(functionIndex = 4)
        @JvmField val TO_BOOLEAN = JsBuiltinFunction(functionIndex = 5)
        @JvmField val TO_NUMBER = JsBuiltinFunction(functionIndex = 6)
        @JvmField val PARSE_INT = JsBuiltinFunction(functionIndex = 7)
        @JvmField val PARSE_FLOAT = JsBuiltinFunction(functionIndex = 8)
        @JvmField val TO_STRING = JsBuiltinFunction(functionIndex = 9)
        @JvmField val DISTANCE = JsBuiltinFunction(functionIndex = 10)
        @JvmField val ARRAY = JsBuiltinFunction(functionIndex = 11)
        @JvmField val OBJECT = JsBuiltinFunction(functionIndex = 12)
        @JvmField val TYPE_OF = JsBuiltinFunction(functionIndex = 13)
        @JvmField val ENCODE_URI = JsBuiltinFunction(functionIndex = 14)
        @JvmField val BUILD_KEY = JsBuiltinFunction(functionIndex = 15)
    }
}
