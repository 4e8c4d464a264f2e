// Stand-in for Material's MaterialPickerOnPositiveButtonClickListener (Google Maven): receives the
// picker's selection.
package com.google.android.material.datepicker;

public interface MaterialPickerOnPositiveButtonClickListener<S> {
    void onPositiveButtonClick(S selection);
}
