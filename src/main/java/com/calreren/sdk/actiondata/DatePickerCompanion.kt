package com.calreren.sdk.actiondata

/** The read and submit format a date picker uses when its parameter gives none (PHP-style, as the formatters read it). */
object DatePickerCompanion {
    fun defaultFormat(type: JGOADDatePicker.DatePickerType): String = when (type) {
        JGOADDatePicker.DatePickerType.DATE -> "Y-m-d"
        JGOADDatePicker.DatePickerType.TIME -> "H:i"
        JGOADDatePicker.DatePickerType.DATE_TIME -> "Y-m-d H:i"
    }
}
