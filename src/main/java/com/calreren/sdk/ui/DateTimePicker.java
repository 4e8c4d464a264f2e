/*
 * Describes a date-and-time dialog and shows it from a suspending render call. render builds a
 * DatePickerView from the selected date, the bounds and the input mode, and puts it in an alert
 * dialog on the renderer's activity. It suspends the caller on a cancellable continuation given to
 * the dismiss listener and the OK button's handler. equals and toString cover all six fields,
 * while hashCode uses the time picker config only through its minute interval.
 */
package com.calreren.sdk.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.calreren.sdk.android.DialogClickHandler;
import com.calreren.sdk.android.ui.DismissListener;
import com.calreren.sdk.android.ui.JGODialogRenderer;
import com.calreren.sdk.android.ui.view.DatePickerView;
import com.calreren.sdk.util.JGODateTime;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DateTimePicker extends DialogElement {
    public final String title;
    public final JGODateTime selectedDate;
    public final JGODateTime start;
    public final JGODateTime end;
    public final JGODatePickerMode inputMode;
    public final TimePickerConfig timePickerConfig;

    @Override
    public final Object render(DialogRenderer renderer, kotlin.coroutines.Continuation continuation) {
        JGODialogRenderer dialogRenderer = (JGODialogRenderer) renderer;
        dialogRenderer.getClass();
        // Wraps the caller's continuation so the coroutine stays suspended until cont is resumed
        // from the dialog's listeners.
        kotlinx.coroutines.CancellableContinuationImpl cont = new kotlinx.coroutines.CancellableContinuationImpl(com.ibm.icu.impl.v0_2.R(continuation), 1);
        cont.initCancellability();
        View view = new DatePickerView(dialogRenderer.activity, this.selectedDate, this.start, this.end, this.inputMode);
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // OK hands both cont and the picker view to the click handler; Cancel has no listener, so
        // pressing it just closes the dialog, which then runs the dismiss listener.
        Dialog dialog = new AlertDialog.Builder(dialogRenderer.activity).setTitle(this.title).setView(view)
                .setOnDismissListener(new DismissListener(dialogRenderer, cont, 3))
                .setPositiveButton("OK", new DialogClickHandler(cont, view, 2))
                .setNegativeButton("Cancel", null).create();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Returns the coroutine-suspended marker while cont has not been resumed, otherwise the
        // value it was resumed with.
        Object result = cont.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int h = title != null ? title.hashCode() : 0;

        // Title, start, end and the config add 0 when null; for example with a null title the
        // total begins at selectedDate.hashCode(), since 0 * 31 adds nothing.
        int result = (h * 31) + this.selectedDate.hashCode();
        result = (result * 31) + (this.start != null ? this.start.hashCode() : 0);
        result = (result * 31) + (this.end != null ? this.end.hashCode() : 0);
        result = (result * 31) + this.inputMode.hashCode();
        // Only the config's minuteInterval enters the hash, while equals compares the whole config
        // through areEqual.
        return (result * 31) + (this.timePickerConfig != null ? this.timePickerConfig.minuteInterval : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DateTimePicker)) {
            return false;
        } else if (!Preconditions2.areEqual(this.title, ((DateTimePicker) other).title)) {
            return false;
        } else if (!Preconditions2.areEqual(this.selectedDate, ((DateTimePicker) other).selectedDate)) {
            return false;
        } else if (!Preconditions2.areEqual(this.start, ((DateTimePicker) other).start)) {
            return false;
        } else if (!Preconditions2.areEqual(this.end, ((DateTimePicker) other).end)) {
            return false;
        } else if (this.inputMode != ((DateTimePicker) other).inputMode) {
            return false;
        } else {
            return Preconditions2.areEqual(this.timePickerConfig, ((DateTimePicker) other).timePickerConfig);
        }
    }

    @Override
    public final String toString() {
        return "DateTimePicker(title=" + this.title + ", selectedDate=" + this.selectedDate + ", start=" + this.start + ", end=" + this.end + ", inputMode=" + this.inputMode + ", timePickerConfig=" + this.timePickerConfig + ')';
    }

    public DateTimePicker(String title, JGODateTime selectedDate, JGODateTime start, JGODateTime end, JGODatePickerMode inputMode, TimePickerConfig timePickerConfig) {
        super();
        // selectedDate and inputMode must be non-null; the other four arguments may be null.
        Preconditions2.checkNotNullParameter(selectedDate, "selectedDate");
        Preconditions2.checkNotNullParameter(inputMode, "inputMode");
        this.title = title;
        this.selectedDate = selectedDate;
        this.start = start;
        this.end = end;
        this.inputMode = inputMode;
        this.timePickerConfig = timePickerConfig;
    }
}
