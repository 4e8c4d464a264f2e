package com.calreren.sdk.actiondata

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.DateTimeFormats
import com.calreren.sdk.ui.DatePicker
import com.calreren.sdk.ui.DateTimePicker
import com.calreren.sdk.ui.JGODatePickerMode
import com.calreren.sdk.ui.TimePickerAction
import com.calreren.sdk.ui.TimePickerConfig
import com.calreren.sdk.util.JGODate
import com.calreren.sdk.util.JGODateTime
import com.calreren.sdk.util.TimeOfDay

/**
 * The date picker's main-thread part: shows the picker of the given type through the dialog queue
 * (open bounds fall back to the action's 1900 and 2100 dates), writes the picked time, formatted
 * with submitFormat in the time zone, to the submit box's attribute and returns that text.
 */
internal suspend fun DatePickerPerformBlock(
    type: JGOADDatePicker.DatePickerType,
    context: ActionContext,
    title: String?,
    start: JGODateTime,
    min: JGODateTime?,
    max: JGODateTime?,
    mode: JGODatePickerMode,
    minuteInterval: Int?,
    timeZone: String?,
    submitBox: JGOBox?,
    submitFormat: String,
    action: DatePickerAction,
    submitAttribName: String,
): String {
    val minDate = min ?: JGODateTime(DatePickerAction.minDate, TimeOfDay.MIDNIGHT)
    val maxDate = max ?: JGODateTime(DatePickerAction.maxDate, TimeOfDay.END_OF_DAY)
    val config = TimePickerConfig(minuteInterval ?: 1)
    val picked = when (type) {
        JGOADDatePicker.DatePickerType.DATE -> JGODateTime(
            context.dialogs.await(DatePicker(title, start.date, minDate.date, maxDate.date, mode)) as JGODate,
            start.time,
        )
        JGOADDatePicker.DatePickerType.TIME -> JGODateTime(
            start.date,
            context.dialogs.await(TimePickerAction(title, start.time, mode, config)) as TimeOfDay,
        )
        JGOADDatePicker.DatePickerType.DATE_TIME ->
            context.dialogs.await(DateTimePicker(title, start, minDate, maxDate, mode, config)) as JGODateTime
    }
    val locale = context.localeSettings.currentLocale()
    val text = context.locale.formatDateTime(
        context.locale.parseInstant(picked, timeZone),
        DateTimeFormats.parseFormat(submitFormat, locale),
        timeZone,
        locale,
    )
    context.logger.debug("JGOADDatePicker", null) { "$action picked $picked" }
    submitBox?.onAttributeChanged(JGONodeAttributeKey.forName(submitAttribName), text)
    return text
}
