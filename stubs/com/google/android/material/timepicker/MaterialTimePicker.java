// Stand-in for Material's MaterialTimePicker (Google Maven), a dialog fragment: keeps its title,
// input mode, time and format and its listeners; showing it draws nothing (a renderer), so no button
// is ever pressed.
package com.google.android.material.timepicker;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Material's, this class is no DialogFragment; it exposes the title, input mode and time
 * format as public fields.
 */
public final class MaterialTimePicker {
    public final CharSequence titleText;
    public final int inputMode;
    public final int timeFormat;
    private final int hour;
    private final int minute;
    private final List<View.OnClickListener> positiveListeners = new ArrayList<>();
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    MaterialTimePicker(CharSequence titleText, int inputMode, int hour, int minute, int timeFormat) {
        this.titleText = titleText;
        this.inputMode = inputMode;
        this.hour = hour;
        this.minute = minute;
        this.timeFormat = timeFormat;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return positiveListeners.add(listener);
    }

    public boolean addOnDismissListener(DialogInterface.OnDismissListener listener) {
        return dismissListeners.add(listener);
    }

    public void showNow(FragmentManager manager, String tag) {
    }

    public static final class Builder {
        private CharSequence titleText;
        private int inputMode;
        private int hour;
        private int minute;
        private int timeFormat;

        public Builder setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setInputMode(int inputMode) {
            this.inputMode = inputMode;
            return this;
        }

        public Builder setHour(int hour) {
            this.hour = hour;
            return this;
        }

        public Builder setMinute(int minute) {
            this.minute = minute;
            return this;
        }

        public Builder setTimeFormat(int timeFormat) {
            this.timeFormat = timeFormat;
            return this;
        }

        public MaterialTimePicker build() {
            return new MaterialTimePicker(titleText, inputMode, hour, minute, timeFormat);
        }
    }
}
