/*
 * Implements the equality, ordering, truthiness and string conversion rules used when evaluating
 * script expressions. Both evaluators settle nulls first, then check operand types in a fixed
 * order: TimeSpan, Money, Distance, String, then floating or integer numbers. Dates come from
 * valueConverter, text from toStringValue and numbers from ValueCoercions, and the private compare
 * helper does the ordering. Floating-point equality uses an absolute tolerance of 0.00001.
 */
package com.calreren.sdk.jslite

import com.bugsnag.android.b0_2
import com.calreren.sdk.infra.DateTimeFormats
import com.calreren.sdk.infra.HostProvider
import com.calreren.sdk.infra.JGOLocaleSettings
import com.calreren.sdk.infra.PlatformFormatter
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.Arithmetic
import com.calreren.sdk.util.Distance
import com.calreren.sdk.util.Money
import com.calreren.sdk.util.TimeSpan
import com.calreren.sdk.util.ValueConverter

/**
 * formatter and host are only used to render TimeSpan values, and valueConverter only to turn
 * operands into dates for comparison.
 */
class ValueOperations(
    private val formatter: PlatformFormatter,
    private val valueConverter: ValueConverter,
    private val host: HostProvider
) {
    /**
     * Converts a JS value to a String.
     * - Booleans map to "1"/"0" when [isStringOperand] is set,
     *   otherwise to "true"/"false".
     * - TimeSpan is formatted with the host's locale.
     */
    fun toStringValue(value: Any?, isStringOperand: Boolean): String = when (value) {
        is String -> value
        is Boolean -> if (isStringOperand) {
            // With isStringOperand set, true becomes "1", so loose equality makes "1" == true
            // hold.
            if (value) "1" else "0"
        } else {
            value.toString()
        }

        is TimeSpan -> {
            // The host must also implement JGOLocaleSettings; otherwise this cast throws.
            val locale = (host as JGOLocaleSettings).currentLocale()
            formatter.formatDateTime(value, DateTimeFormats.forLocale(locale), null, locale)
        }

        else -> b0_2.Q(b0_2.n, value) ?: "null"
    }

    /**
     * Nulls are settled before the operator is checked, so an unknown op with a null operand
     * returns false instead of throwing.
     */
    fun evaluateEquality(left: Any?, op: String, right: Any?): Boolean {
        if (left == null && right == null) return op == "==" || op == "==="
        if (left == null || right == null) {
            return op == "!=" || op == "!=="
        }

        return when (op) {
            "===", "!==" -> {
                // Strict equality needs identical Kotlin classes, so an Int 1 and a Long 1L are
                // strictly unequal even though their values match.
                if (left::class != right::class) {
                    op == "!=="
                } else {
                    val result = left == right
                    if (op == "!==") !result else result
                }
            }

            "==", "!=" -> {
                if (left::class != right::class) {

                    // Because types are checked in a fixed order, a TimeSpan against a String is
                    // compared as dates, not text; if either conversion fails, the values are
                    // unequal.
                    if (left is TimeSpan || right is TimeSpan) {
                        // Convert both sides to dates before comparing
                        val lDate = valueConverter.toDate(left, ParserState.EMPTY, null, null)
                        val rDate = valueConverter.toDate(right, ParserState.EMPTY, null, null)

                        val isEq = if (lDate != null && rDate != null) {
                            lDate == rDate
                        } else {
                            // Fallback: If conversion fails, they count as different
                            false
                        }

                        if (op == "!=") !isEq else isEq
                    } else if (left is Money || right is Money) {
                        val lMoney = b0_2.n.G(left)
                        val rMoney = b0_2.n.G(right)
                        if (lMoney != null && rMoney != null) {
                            // Values are equal only with matching currency and amounts within
                            // 0.00001: 10.000004 and 10.0 in one currency are equal, while 10.0 in
                            // two currencies is not.
                            val isEq = if (lMoney.currency == rMoney.currency) {
                                val lAmount = lMoney.amount.toDouble()
                                val rAmount = rMoney.amount.toDouble()
                                !lAmount.isNaN() && !rAmount.isNaN() &&
                                        kotlin.math.abs(lAmount - rAmount) < 0.00001
                            } else {
                                false
                            }
                            if (op == "!=") !isEq else isEq
                        } else {
                            // If either side yields no money value, both raw values fall back to
                            // numeric coercion, where a NaN makes them unequal.
                            val numLeft = ValueCoercions.toDouble(left)
                            val numRight = ValueCoercions.toDouble(right)
                            val isEq = !numLeft.isNaN() && !numRight.isNaN() &&
                                    kotlin.math.abs(numLeft - numRight) < 0.00001
                            if (op == "!=") !isEq else isEq
                        }
                    } else if (left is Distance || right is Distance) {
                        val lDist = b0_2.n.H(left)
                        val rDist = b0_2.n.H(right)
                        if (lDist != null && rDist != null) {
                            val isEq = if (lDist.unit == rDist.unit) {
                                val lAmount = lDist.amount.toDouble()
                                val rAmount = rDist.amount.toDouble()
                                !lAmount.isNaN() && !rAmount.isNaN() &&
                                        kotlin.math.abs(lAmount - rAmount) < 0.00001
                            } else {
                                false
                            }
                            if (op == "!=") !isEq else isEq
                        } else {
                            val numLeft = ValueCoercions.toDouble(left)
                            val numRight = ValueCoercions.toDouble(right)
                            val isEq = !numLeft.isNaN() && !numRight.isNaN() &&
                                    kotlin.math.abs(numLeft - numRight) < 0.00001
                            if (op == "!=") !isEq else isEq
                        }
                    } else if (left is String || right is String) {
                        val isEq = toStringValue(left, true) == toStringValue(right, true)
                        if (op == "!=") !isEq else isEq
                    } else {
                        // Any Float or Double operand switches to the tolerant comparison: Int 1
                        // and Double 1.000001 differ by 0.000001 and so count as equal.
                        if (left is Double || left is Float || right is Double || right is Float) {
                            val l = ValueCoercions.toDouble(left)
                            val r = ValueCoercions.toDouble(right)
                            val isEq = !l.isNaN() && !r.isNaN() && kotlin.math.abs(l - r) < 0.00001
                            if (op == "!=") !isEq else isEq
                        } else {
                            // Integer-like values compare exactly after toLong, so true == 1
                            // holds; a value with no Long form, such as a two-element list, makes
                            // the result unequal.
                            val l = ValueCoercions.toLong(left) ?: return (op == "!=")
                            val r = ValueCoercions.toLong(right) ?: return (op == "!=")
                            val isEq = l == r
                            if (op == "!=") !isEq else isEq
                        }
                    }
                } else {
                    val isEq = if (op == "!=") left != right else left == right
                    isEq
                }
            }

            else -> throw IllegalArgumentException("Invalid op: $op")
        }
    }

    /**
     * Any non-empty string is truthy, including "0" and "false"; every other value is decided by
     * b0_2.E.
     */
    fun isTruthy(value: Any?): Boolean {
        return when (value) {
            is String -> value.isNotEmpty()
            else -> b0_2.E(value)
        }
    }

    /**
     * Only a pair of nulls is handled up front; a single null flows into the type branches, and in
     * the integer branch it becomes 0, so null < 1 is true.
     */
    fun evaluateRelational(left: Any?, op: String, right: Any?): Boolean {

        if (left == null && right == null) {
            // Both null: only <= and >= hold
            return op == "<=" || op == ">="
        }

        return if (left is TimeSpan || right is TimeSpan) {

            val lDate = valueConverter.toDate(left, ParserState.EMPTY, null, null)
            val rDate = valueConverter.toDate(right, ParserState.EMPTY, null, null)

            // A side that cannot become a date ranks lowest: with a failed left date, < and <=
            // hold, and when both fail the left check runs first, so < is true.
            if (lDate == null) return (op == "<" || op == "<=")
            if (rDate == null) return (op == ">" || op == ">=")

            compare(lDate, rDate, op)

        } else if (left is Money || right is Money) {
            // Money is ordered only by its numeric coercion; currency is not consulted.
            val numLeft = ValueCoercions.toDouble(left)
            val numRight = ValueCoercions.toDouble(right)
            compare(numLeft, numRight, op)
        } else if (left is Distance || right is Distance) {
            val lDist = b0_2.n.H(left)
            val rDist = b0_2.n.H(right)
            // The left distance's unit is the target when the left side converts, else the
            // right's; if neither side converts, this throws IllegalStateException.
            val targetUnit = lDist?.unit ?: rDist?.unit ?: throw IllegalStateException()
            val numLeft = lDist?.convertTo(targetUnit)?.amount?.toDouble() ?: ValueCoercions.toDouble(left)
            val numRight = rDist?.convertTo(targetUnit)?.amount?.toDouble() ?: ValueCoercions.toDouble(right)
            compare(numLeft, numRight, op)
        } else if ((left is String || right is String) && left !is Number && right !is Number) {
            val strLeft = toStringValue(left, true)
            val strRight = toStringValue(right, true)
            compare(strLeft, strRight, op)
        } else {
            if (left is Double || left is Float || right is Double || right is Float) {
                val l = ValueCoercions.toDouble(left)
                val r = ValueCoercions.toDouble(right)
                compare(l, r, op)
            } else {
                // Values with no Long form count as 0, so "abc" < 5 is true: toLong("abc") finds
                // neither a long nor a double.
                val l = ValueCoercions.toLong(left) ?: 0L
                val r = ValueCoercions.toLong(right) ?: 0L
                compare(l, r, op)
            }
        }
    }

    /**
     * Values go through Comparable.compareTo, so Doubles follow Java's total order, where NaN
     * ranks above every number and NaN > 1.0 is true; equality operators throw here.
     */
    private fun <T : Comparable<T>> compare(a: T, b: T, op: String): Boolean {
        val cmp = a.compareTo(b)
        return when (op) {
            ">" -> cmp > 0
            ">=" -> cmp >= 0
            "<=" -> cmp <= 0
            "<" -> cmp < 0
            else -> throw IllegalArgumentException("Invalid operator: $op")
        }
    }

    companion object {
        @JvmStatic
        fun toFloat(value: Any?): Float = when (value) {
            is Number -> value.toFloat()
            is String -> value.toDoubleOrNull()?.toFloat() ?: Float.NaN
            is Boolean -> if (value) 1f else 0f
            is TimeSpan -> value.millis.toFloat()
            is Arithmetic -> value.amount.toFloat()
            null -> 0f
            else -> Float.NaN
        }
    }
}
