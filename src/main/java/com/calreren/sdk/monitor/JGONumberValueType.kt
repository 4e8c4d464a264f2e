/*
 * Number variables send numbers and numeric strings through b0_2.R and turn a TimeSpan into its
 * millis. Anything else converts to null, including a string that is not a valid double.
 */
package com.calreren.sdk.monitor

import com.bugsnag.android.b0_2
import com.calreren.sdk.infra.JGOTimeSource
import com.calreren.sdk.util.TimeSpan

object JGONumberValueType : JGOVariableValueType() {
    override val type: Name get() = Name.NUMBER

    /**
     * The default is the integer 0 whatever the time source says.
     */
    override fun defaultValue(timeSource: JGOTimeSource): Any? = 0

    override fun convert(value: Any?, context: VariableContext): Any? {
        return when (value) {
            is Number -> {
                b0_2.R(value)
            }

            is String -> {
                value.toDoubleOrNull()?.let { b0_2.R(it) }
            }

            is TimeSpan -> {
                value.millis
            }

            else -> null
        }
    }
}
