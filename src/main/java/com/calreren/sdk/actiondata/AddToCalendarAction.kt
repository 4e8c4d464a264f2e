/*
 * Builds a calendar event from the request and asks the platform to add it, or tells the user it
 * failed. Each parameter is read once by its enum key. The title and both dates are required, and
 * the other fields are optional. A missing required value is reported as an error and shown in a
 * dialog that perform waits on. Otherwise a CalendarEventRequest is launched. Either way the
 * action returns Unit.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.CalendarEventRequest
import com.calreren.sdk.actiondata.`JGOADAddToCalendar$Parameters` as Parameters
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.Message
import java.util.TimeZone
import kotlin.Unit as UnitResult

internal class AddToCalendarAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): Any {
        val title = params.forEnum(Parameters.TITLE).asString()
        val box = params.box
        // Both dates are read in the device's time zone.
        val start = params.forEnum(Parameters.START_DATE).asTimeSpan(TimeZone.getDefault())
        val end = params.forEnum(Parameters.END_DATE).asTimeSpan(TimeZone.getDefault())
        // A missing or unparseable flag counts as false, so the all-day and alarm options are
        // opt-in.
        val isAllDay = params.forEnum(Parameters.IS_ALL_DAY).asBoolean() ?: false
        val alarm = params.forEnum(Parameters.ALARM).asBoolean() ?: false
        val location = params.forEnum(Parameters.LOCATION).asString()
        val notes = params.forEnum(Parameters.NOTES).asString()
        val urlString = params.forEnum(Parameters.URL).asString()

        // A whitespace-only title, such as "  ", is rejected like a null one. A date that
        // asTimeSpan could not parse arrives here as null.
        if (title == null || title.isBlank() || start == null || end == null) {
            context.report.report(
                JGOReportEventType.ERROR,
                "Missing parameters: add_to_calendar" +
                        "('$title', $start,$end, ...)"
            )
            // perform suspends until the user dismisses the message.
            context.dialogs.await(
                Message(
                    msg = "Sorry, something went wrong. This event was not added to your calendar."
                )
            )
        } else {
            context.intents.launch(
                request = CalendarEventRequest(
                    title = title,
                    startTime = start,
                    endTime = end,
                    isAllDayEvent = isAllDay,
                    hasAlarm = alarm,
                    location = location,
                    description = notes,
                    customUri = urlString
                )
            )
        }

        return UnitResult
    }

    /**
     * Prints the dates as their raw strings, not as parsed time spans.
     */
    override fun toString(): String {
        return (
                "AddToCalendar(" +
                        "title=${params.forEnum(Parameters.TITLE).asString()}, " +
                        "start=${params.forEnum(Parameters.START_DATE).asString()}, " +
                        "end=${params.forEnum(Parameters.END_DATE).asString()})"
                )
    }
}
