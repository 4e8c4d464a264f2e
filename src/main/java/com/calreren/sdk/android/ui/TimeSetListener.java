/*
 * Resumes the waiting coroutine of a time request with a TimeOfDay of the picked hour and minute,
 * its other two fields zero.
 */
package com.calreren.sdk.android.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.calreren.sdk.util.TimeOfDay;

import kotlinx.coroutines.CancellableContinuation;

/** Completes a spinner time request with the chosen hour and minute. */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final CancellableContinuation continuation;

    public TimeSetListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only a still active request is resumed, so one already cancelled or completed is left
        // alone.
        if (continuation.isActive()) {
            continuation.resumeWith(new TimeOfDay(hourOfDay, minute, 0, 0));
        }
    }
}
