// Stand-in for Material's MaterialDatePicker (Google Maven), a dialog fragment: keeps its title,
// selection, input mode, constraints and listeners; showing it draws nothing (a renderer), so no
// button is ever pressed.
package com.google.android.material.datepicker;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Material, which fills in default calendar constraints and a default title when the
 * builder leaves them unset, build keeps null for both; this class is no DialogFragment and
 * exposes its settings as public fields.
 */
public final class MaterialDatePicker<S> {
    public static final int INPUT_MODE_CALENDAR = 0;
    public static final int INPUT_MODE_TEXT = 1;

    public final CharSequence titleText;
    public final S selection;
    public final int inputMode;
    public final CalendarConstraints calendarConstraints;
    private final List<MaterialPickerOnPositiveButtonClickListener<? super S>> positiveListeners = new ArrayList<>();
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    MaterialDatePicker(CharSequence titleText, S selection, int inputMode, CalendarConstraints constraints) {
        this.titleText = titleText;
        this.selection = selection;
        this.inputMode = inputMode;
        this.calendarConstraints = constraints;
    }

    public boolean addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<? super S> listener) {
        return positiveListeners.add(listener);
    }

    public boolean addOnDismissListener(DialogInterface.OnDismissListener listener) {
        return dismissListeners.add(listener);
    }

    public void showNow(FragmentManager manager, String tag) {
    }

    public static final class Builder<S> {
        private CharSequence titleText;
        private S selection;
        private int inputMode = INPUT_MODE_CALENDAR;
        private CalendarConstraints constraints;

        public static Builder<Long> datePicker() {
            return new Builder<>();
        }

        public Builder<S> setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder<S> setSelection(S selection) {
            this.selection = selection;
            return this;
        }

        public Builder<S> setInputMode(int inputMode) {
            this.inputMode = inputMode;
            return this;
        }

        public Builder<S> setCalendarConstraints(CalendarConstraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public MaterialDatePicker<S> build() {
            return new MaterialDatePicker<>(titleText, selection, inputMode, constraints);
        }
    }
}
