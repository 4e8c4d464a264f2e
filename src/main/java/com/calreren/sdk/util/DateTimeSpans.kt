package com.calreren.sdk.util

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/** The instant at which this date and time of day falls in the given zone, as epoch milliseconds. */
fun JGODateTime.toTimeSpan(zone: TimeZone): TimeSpan =
    TimeSpan(
        LocalDateTime(date.year, date.month, date.day, time.hour, time.minute, time.second, time.millisecond * 1_000_000)
            .toInstant(zone).toEpochMilliseconds()
    )

/** The date and time of day at which this instant falls in the given zone. */
fun TimeSpan.toDateTime(zone: TimeZone): JGODateTime =
    Instant.fromEpochMilliseconds(millis).toLocalDateTime(zone).let {
        JGODateTime(JGODate(it.year, it.monthNumber, it.dayOfMonth), TimeOfDay(it.hour, it.minute, it.second, it.nanosecond / 1_000_000))
    }
