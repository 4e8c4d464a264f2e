/*
 * Reads a date picker request from positional parameters, settles the initial value and the
 * allowed range, and then opens the picker on the foreground dispatcher. Parameters 0 to 12 give
 * the picker type, the source box with its attribute and parse format, the submit box with its
 * attribute and format, an event name, two bounds, a display mode, a picker style and a first
 * weekday. The initial value comes from the source box's attribute when it parses. Otherwise it is
 * the current time clamped into the bounds. Every instant goes through
 * context.locale.convertInstant with the display mode before it is logged and handed to
 * DatePickerPerformBlock, whose result perform returns.
 */
package com.calreren.sdk.actiondata

import com.google.android.gms.wearable.internal.f_2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.JGODatePickerMode
import com.calreren.sdk.util.JGODate
import kotlinx.coroutines.withContext
import java.util.TimeZone

internal class DatePickerAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): Any? {
        val typeName = params.forIndex(0).asString()
        // Only "date" or "time", in any case, selects a narrower type, so a null or any other
        // string gives DATE_TIME.
        val type = when {
            typeName.equals("date", ignoreCase = true) -> JGOADDatePicker.DatePickerType.DATE
            typeName.equals("time", ignoreCase = true) -> JGOADDatePicker.DatePickerType.TIME
            else -> JGOADDatePicker.DatePickerType.DATE_TIME
        }

        val textBox = params.forIndex(1).resolve(f_2.d) as JGOBox?
        val defaultAttribName = params.forIndex(2).asString() ?: "text"
        // A blank format such as "  " counts as missing and is replaced by the default format for
        // the chosen type.
        val parseFormat = params.forIndex(3).asString()?.takeIf { !it.isBlank() }
            ?: DatePickerCompanion.defaultFormat(type)
        val submitBox = params.forIndex(4).resolve(f_2.d) as JGOBox?
        val submitAttribName = params.forIndex(5).asString() ?: "text"
        val submitFormat = params.forIndex(6).asString()?.takeIf { !it.isBlank() }
            ?: DatePickerCompanion.defaultFormat(type)
        val actionEventName = params.forIndex(7).asString()
        // Both bounds are read in the device's time zone. Either may be null, which leaves
        // that side of the range open.
        val defaultTimeStr = params.forIndex(8).asTimeSpan(TimeZone.getDefault())
        val maxTimeStr = params.forIndex(9).asTimeSpan(TimeZone.getDefault())
        val timeDisplayMode = params.forIndex(10).asString()
        val pickerModeStr = params.forIndex(11).asString()
        // Any unrecognised or null style string falls back to SPINNER.
        val pickerModeNum = when {
            pickerModeStr.equals("calendar", ignoreCase = true) -> JGODatePickerMode.CALENDAR
            pickerModeStr.equals("clock", ignoreCase = true) -> JGODatePickerMode.CALENDAR
            pickerModeStr.equals("text", ignoreCase = true) -> JGODatePickerMode.TEXT
            else -> JGODatePickerMode.SPINNER
        }
        val firstDay = params.forIndex(12).asInt()

        // Swap the bounds when they were given in reverse order
        var minDate = defaultTimeStr
        var maxDate = maxTimeStr
        // The bounds are compared only when both are present, so a single bound is kept as given.
        // For example, 50 and 10 become a min of 10 and a max of 50.
        if(minDate != null && maxDate != null && minDate > maxDate) {
            val swap = minDate
            minDate = maxDate
            maxDate = swap
        }
        // Both bounds are converted after the swap, so the range passed on is already in order.
        val defaultTime = minDate?.let { context.locale.convertInstant(it, timeDisplayMode) }
        val maxTime = maxDate?.let { context.locale.convertInstant(it, timeDisplayMode) }
        // Without a source box there is nothing to prefill, so the clamped current time is used
        // instead.
        val targetAttribValue = if(textBox != null) {
            textBox
                .getAttributeValue(JGONodeAttributeKey.forName(defaultAttribName), ParserState.EMPTY)
        } else {
            null
        }

        // The standard coerceIn throws when min exceeds max, and the swap above prevents that. A
        // null bound leaves that side unclamped.
        val now = kotlin.jvm.internal.m_2.i1(context.timeSource).coerceIn(minDate, maxDate)
        val targetTime = if(targetAttribValue == null) {
            context.locale.convertInstant(now, timeDisplayMode)
        } else {
            val date = context.locale.parseDateTime(
                targetAttribValue.toString(),
                parseFormat,
                context.localeSettings.currentLocale(),
                timeDisplayMode
            )

            // An attribute that fails to parse gives a null date and falls back to the clamped
            // current time. A parsed date is used as is, without clamping.
            context.locale.convertInstant(date ?: now, timeDisplayMode)
        }
        context.logger.debug(
            "JGOADDatePicker",
            null,
            DatePickerLogMessage(
                start = targetTime,
                min = defaultTime,
                max = maxTime)
        )
        // perform suspends until the block finishes on the foreground dispatcher and returns
        // whatever it produced.
        return withContext(context.executor.foregroundDispatcher) {
            DatePickerPerformBlock(
                type,
                context,
                actionEventName,
                targetTime,
                defaultTime,
                maxTime,
                pickerModeNum,
                firstDay,
                timeDisplayMode,
                submitBox,
                submitFormat,
                this@DatePickerAction,
                submitAttribName
            )
        }
    }

    override fun toString(): String = "DATE_PICKER"

    internal companion object {
        val minDate = JGODate(1900, 1, 1)
        val maxDate = JGODate(2100, 12, 31)
    }
}
