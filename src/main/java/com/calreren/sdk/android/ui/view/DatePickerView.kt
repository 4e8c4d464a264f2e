package com.calreren.sdk.android.ui.view

import android.content.Context
import android.widget.DatePicker
import com.calreren.sdk.util.JGODate

/**
 * A date picker whose chosen day DialogClickHandler (code 2) resumes its dialog with.
 */
class DatePickerView(context: Context) : DatePicker(context) {
    /** The picker's month is zero-based, JGODate's starts at 1. */
    val selectedDateTime: JGODate
        get() = JGODate(year, month + 1, dayOfMonth)
}
