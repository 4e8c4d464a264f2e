package com.calreren.sdk.android.ui.view

import android.content.Context
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import com.calreren.sdk.ui.JGODatePickerMode
import com.calreren.sdk.util.JGODate
import com.calreren.sdk.util.JGODateTime
import com.calreren.sdk.util.TimeOfDay
import com.calreren.sdk.util.toTimeSpan
import kotlinx.datetime.TimeZone

/**
 * DateTimePicker's dialog view: a date picker over a time picker, starting at the selected date and
 * time, with the days limited to start..end; DialogClickHandler (code 2) resumes its dialog with the
 * chosen day and time.
 */
class DatePickerView(
    context: Context,
    selected: JGODateTime,
    start: JGODateTime,
    end: JGODateTime,
    mode: JGODatePickerMode,
) : LinearLayout(context) {
    private val datePicker = DatePicker(context)
    private val timePicker = TimePicker(context)

    init {
        orientation = VERTICAL
        // The picker's month is zero-based, JGODate's starts at 1. Bounds are pinned to noon, as
        // the date dialog does, so a zone offset cannot move them to another day.
        datePicker.init(selected.date.year, selected.date.month - 1, selected.date.day, null)
        datePicker.minDate = JGODateTime(start.date, TimeOfDay.NOON).toTimeSpan(TimeZone.UTC).millis
        datePicker.maxDate = JGODateTime(end.date, TimeOfDay.NOON).toTimeSpan(TimeZone.UTC).millis
        if (mode == JGODatePickerMode.SPINNER) {
            @Suppress("DEPRECATION")
            datePicker.calendarViewShown = false
            datePicker.spinnersShown = true
        }
        timePicker.hour = selected.time.hour
        timePicker.minute = selected.time.minute
        addView(datePicker)
        addView(timePicker)
    }

    val selectedDateTime: JGODateTime
        get() = JGODateTime(
            JGODate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth),
            TimeOfDay(timePicker.hour, timePicker.minute, 0, 0),
        )
}
