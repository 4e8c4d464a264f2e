/*
 * Describes a date-picking dialog as a value: a title, a selected date, optional start and end
 * bounds and a picker mode. render passes all five to the dialog renderer's pickDate together with
 * the caller's continuation and returns its result, so any suspension happens there. equals and
 * hashCode cover the same five fields.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.android.ui.JGODialogRenderer;
import com.calreren.sdk.util.JGODate;

public final class DatePicker extends DialogElement {
    public final String title;
    public final JGODate selectedDate;
    public final JGODate start;
    public final JGODate end;
    public final JGODatePickerMode datePickerMode;

    @Override
    public final Object render(DialogRenderer renderer, kotlin.coroutines.Continuation continuation) {
        // Throws ClassCastException if the renderer is not a JGODialogRenderer.
        return ((JGODialogRenderer) renderer).pickDate(this.title, this.selectedDate, this.start, this.end, this.datePickerMode, continuation);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        else {
            if(!(other instanceof DatePicker)) {
                return false;
            }
            else if(!Preconditions2.areEqual(this.title, ((DatePicker)other).title)) {
                return false;
            }
            else if(!Preconditions2.areEqual(this.selectedDate, ((DatePicker)other).selectedDate)) {
                return false;
            }
            else if(!Preconditions2.areEqual(this.start, ((DatePicker)other).start)) {
                return false;
            }
            else if(!Preconditions2.areEqual(this.end, ((DatePicker)other).end)) {
                return false;
            }
            else {
                // The mode is compared by reference, the other four fields through areEqual.
                return this.datePickerMode == ((DatePicker)other).datePickerMode;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Title, start and end add 0 when null; selectedDate and the mode are required by the
        // constructor, so they are hashed directly. Before each field is added, the running total
        // is multiplied by 31.
        return ((((((this.title == null ? 0 : this.title.hashCode())) * 31 + this.selectedDate.hashCode()) * 31 + (this.start == null ? 0 : this.start.hashCode())) * 31 + (this.end == null ? 0 : this.end.hashCode())) * 31 + this.datePickerMode.hashCode());
    }

    @Override
    public final String toString() {
        return "DatePicker(title=" + this.title + ", selectedDate=" + this.selectedDate + ", start=" + this.start + ", end=" + this.end + ", datePickerMode=" + this.datePickerMode + ')';
    }

    /**
     * selectedDate and datePickerMode must be non-null; title, start and end may be null.
     */
    public DatePicker(String title, JGODate selectedDate, JGODate start, JGODate end, JGODatePickerMode datePickerMode) {
        super();
        Preconditions2.checkNotNullParameter(selectedDate, "selectedDate");
        Preconditions2.checkNotNullParameter(datePickerMode, "datePickerMode");
        this.title = title;
        this.selectedDate = selectedDate;
        this.start = start;
        this.end = end;
        this.datePickerMode = datePickerMode;
    }
}
