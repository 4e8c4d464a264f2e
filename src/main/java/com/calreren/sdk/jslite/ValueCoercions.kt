package com.calreren.sdk.jslite

import com.calreren.sdk.util.Arithmetic
import com.calreren.sdk.util.TimeSpan

object ValueCoercions {

    /**
     * JS→number coercion without throwing.
     */
    @JvmStatic
    fun toDouble(value: Any?): Double = when (value) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull() ?: Double.NaN
        is Boolean -> if (value) 1.0 else 0.0
        is TimeSpan -> value.millis.toDouble()
        is Arithmetic -> value.amount.toDouble()
        // Null counts as 0, unlike unknown types, which give NaN.
        null -> 0.0
        else -> Double.NaN
    }

    @JvmStatic
    fun toLong(value: Any?): Long? = when (value) {
        is Number -> value.toLong()
        is String -> if (value.isBlank()) null else {
            // Fractional text is truncated: "2.9" fails toLongOrNull, parses as 2.9 and becomes 2.
            value.toLongOrNull() ?: run {
                value.toDoubleOrNull()?.toLong()
            }
        }
        is Boolean -> if (value) 1L else 0L
        null -> 0L
        is TimeSpan -> value.millis
        is Arithmetic -> value.amount.toLong()
        is List<*> -> when (value.size) {
            // An empty list is 0 and a one-element list takes its element's value; longer lists
            // give null.
            0 -> 0L
            1 -> toLong(value[0])
            else -> null
        }

        else -> null
    }
}
