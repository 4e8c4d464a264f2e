package com.calreren.sdk.android.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.calreren.sdk.util.JGODate
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Completes a spinner date request with the chosen day; the dialog's month is zero-based, JGODate's
 * starts at 1.
 */
class DatePickerListener(private val cont: CancellableContinuation<JGODate>) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (cont.isActive) {
            cont.resume(JGODate(year, month + 1, dayOfMonth))
        }
    }
}
