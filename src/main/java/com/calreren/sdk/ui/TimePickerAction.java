/*
 * Dialog element that shows a time picker preset to selectedDate and suspends until the user's
 * choice arrives. render creates a cancellable continuation and shows one of two pickers: the
 * platform TimePickerDialog for SPINNER mode, or a MaterialTimePicker for the other modes. It then
 * wires listeners that resume the continuation. Equality covers the title, time, mode and picker
 * config.
 */
package com.calreren.sdk.ui;

import android.app.TimePickerDialog;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.calreren.sdk.R;
import com.calreren.sdk.android.ui.CancelListener;
import com.calreren.sdk.android.ui.DismissListener;
import com.calreren.sdk.android.ui.JGODialogRenderer;
import com.calreren.sdk.android.ui.TimeSetListener;
import com.calreren.sdk.util.TimeOfDay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TimePickerAction extends DialogElement {
    public final TimeOfDay selectedDate;
    public final JGODatePickerMode inputMode;
    public final TimePickerConfig timePickerConfig;
    public final String title;

    public TimePickerAction(String str, TimeOfDay timeOfDay, JGODatePickerMode jGODatePickerMode, TimePickerConfig timePickerConfig) {
        super();
        Preconditions2.checkNotNullParameter(timeOfDay, "selectedDate");
        Preconditions2.checkNotNullParameter(jGODatePickerMode, "inputMode");
        this.title = str;
        this.selectedDate = timeOfDay;
        this.inputMode = jGODatePickerMode;
        this.timePickerConfig = timePickerConfig;
    }

    @Override // com.calreren.sdk.ui.DialogElement
    public final Object render(DialogRenderer presenter, Continuation continuation) {
        JGODialogRenderer jGODialogRenderer = (JGODialogRenderer) presenter;
        // The continuation is resumed later from the dialog listeners, so initCancellability runs
        // before it is handed to them.
        final kotlinx.coroutines.CancellableContinuationImpl cancellableContinuation = new kotlinx.coroutines.CancellableContinuationImpl(com.ibm.icu.impl.v0_2.R(continuation), 1);
        cancellableContinuation.initCancellability();
        JGODatePickerMode jGODatePickerMode = JGODatePickerMode.SPINNER;
        final TimeOfDay timeOfDay = this.selectedDate;
        JGODatePickerMode jGODatePickerMode2 = this.inputMode;
        if (jGODatePickerMode2 == jGODatePickerMode) {
            // The spinner path uses the SpinnerDialogTheme style and a 12-hour view (the false
            // flag), and it ignores title.
            TimePickerDialog timePickerDialog = new TimePickerDialog(jGODialogRenderer.activity, R.style.SpinnerDialogTheme, new TimeSetListener(cancellableContinuation), timeOfDay.hour, timeOfDay.minute, false);
            // Cancelling the dialog is routed to CancelListener together with the renderer and the
            // continuation.
            timePickerDialog.setOnCancelListener(new CancelListener(jGODialogRenderer, cancellableContinuation, 1));
            timePickerDialog.show();
        } else {
            // Only this path shows the title, and a null title is passed to setTitleText as is.
            MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder().setTitleText(this.title);
            // Keyboard input for TEXT mode, clock input otherwise
            int i = 1;
            if (jGODatePickerMode2 != JGODatePickerMode.TEXT) {
                i = 0;
            }
            final MaterialTimePicker build = builder.setInputMode(i).setHour(timeOfDay.hour).setMinute(timeOfDay.minute).setTimeFormat(0).build();
            // The isActive check stops a second resume, which CancellableContinuationImpl rejects
            // with IllegalStateException, if the continuation has already completed or been
            // cancelled. Only the hour and minute come from the picker; the last two TimeOfDay
            // arguments are 0.
            build.addOnPositiveButtonClickListener(view -> { if (cancellableContinuation.isActive()) cancellableContinuation.resumeWith(new TimeOfDay(build.getHour(), build.getMinute(), 0, 0)); });
            build.addOnDismissListener(new DismissListener(jGODialogRenderer, cancellableContinuation, 4));
            // showNow commits the fragment synchronously, so the picker is on screen before render
            // returns.
            build.showNow(jGODialogRenderer.activity.getSupportFragmentManager(), null);
        }
        // Returns the picked time if a listener has already resumed the continuation, or otherwise
        // the suspension marker, so the caller waits.
        Object r = cancellableContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return r;
    }

    public final int hashCode() {
        String str = this.title;
        // The title hash, which is 0 when the title is null, is folded with selectedDate and
        // inputMode, and then the config contributes only its minuteInterval.
        return this.timePickerConfig.minuteInterval + ((this.inputMode.hashCode() + ((this.selectedDate.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimePickerAction)) {
            return false;
        }
        TimePickerAction timePickerAction = (TimePickerAction) obj;
        return Preconditions2.areEqual(this.title, timePickerAction.title) && Preconditions2.areEqual(this.selectedDate, timePickerAction.selectedDate) && this.inputMode == timePickerAction.inputMode && Preconditions2.areEqual(this.timePickerConfig, timePickerAction.timePickerConfig);
    }

    public final String toString() {
        return "TimePicker(title=" + this.title + ", selectedDate=" + this.selectedDate + ", inputMode=" + this.inputMode + ", timePickerConfig=" + this.timePickerConfig + ")";
    }
}
