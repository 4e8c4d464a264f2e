/*
 * Accepts text that parses to a Double within inclusive min..max, with a message that leaves out a
 * bound set to the Double extreme.
 */
package com.calreren.sdk.box.params

class DoubleRangeValidator(
    val min: Double,
    val max: Double,
) : BeaconIds("value") {
    override fun validate(value: String, context: ValidationContext): Boolean {
        val d = value.toDoubleOrNull()
        // Unparseable text fails, and so does NaN.
        return d != null && d <= max && d >= min
    }

    override fun message(): String {
        val min = min
        val max = max
        return when {
            max >= Double.MAX_VALUE -> "Value must be at least $min."
            min <= -Double.MAX_VALUE -> "Value may be at most $max."
            else -> "Value must be between $min and $max."
        }
    }
}
