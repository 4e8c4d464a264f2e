package com.calreren.sdk.android.ui

import com.calreren.sdk.util.JGODate
import java.time.Instant
import java.time.ZoneOffset
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Completes a calendar date request with the picked day (the picker's selection is UTC millis). */
class PositiveClickListener(private val cont: CancellableContinuation<JGODate>) {
    operator fun invoke(selection: Long) {
        val day = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()
        if (cont.isActive) {
            cont.resume(JGODate(day.year, day.monthValue, day.dayOfMonth))
        }
    }
}
