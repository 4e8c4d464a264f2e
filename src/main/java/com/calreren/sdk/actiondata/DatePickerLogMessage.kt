package com.calreren.sdk.actiondata

/** The date picker's log line: the time it starts at and its bounds, built only when logged. */
class DatePickerLogMessage(private val start: Any?, private val min: Any?, private val max: Any?) : () -> String {
    override fun invoke(): String = "Date picker start=$start, min=$min, max=$max"
}
