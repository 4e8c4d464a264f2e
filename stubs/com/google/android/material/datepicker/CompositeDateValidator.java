// Stand-in for Material's CompositeDateValidator (Google Maven): a day is valid when every validator
// accepts it.
package com.google.android.material.datepicker;

import java.util.List;

public final class CompositeDateValidator {
    public static CalendarConstraints.DateValidator allOf(List<CalendarConstraints.DateValidator> validators) {
        return date -> validators.stream().allMatch(v -> v.isValid(date));
    }
}
