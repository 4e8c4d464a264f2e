// Stand-in for Material's DateValidatorPointForward (Google Maven): days from a point on are valid.
package com.google.android.material.datepicker;

public final class DateValidatorPointForward implements CalendarConstraints.DateValidator {
    private final long point;

    private DateValidatorPointForward(long point) {
        this.point = point;
    }

    public static DateValidatorPointForward from(long point) {
        return new DateValidatorPointForward(point);
    }

    @Override
    public boolean isValid(long date) {
        return date >= point;
    }
}
