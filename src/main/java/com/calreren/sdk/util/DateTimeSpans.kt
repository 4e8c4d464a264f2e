package com.calreren.sdk.util

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/** The instant at which this date and time of day falls in the given zone, as epoch milliseconds. */
fun JGODateTime.toTimeSpan(zone: TimeZone): TimeSpan =
    TimeSpan(
        LocalDateTime(date.year, date.month, date.day, time.hour, time.minute, time.second, time.millisecond * 1_000_000)
            .toInstant(zone).toEpochMilliseconds()
    )
