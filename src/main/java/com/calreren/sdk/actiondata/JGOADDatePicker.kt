package com.calreren.sdk.actiondata

/** The date picker action's kinds (DatePickerAction reads parameter 0 as "date", "time" or anything else). */
class JGOADDatePicker {
    enum class DatePickerType { DATE, TIME, DATE_TIME }
}
