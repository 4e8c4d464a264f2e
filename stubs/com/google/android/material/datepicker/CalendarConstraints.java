// Stand-in for Material's CalendarConstraints (Google Maven): the browsable range, the opening month
// and the day validator of a date picker.
package com.google.android.material.datepicker;

/**
 * The builder's range defaults to all long values rather than Material's fixed span, and openAt
 * defaults to 0 rather than the current month.
 */
public final class CalendarConstraints {
    public interface DateValidator {
        boolean isValid(long date);
    }

    public final long start;
    public final long end;
    public final long openAt;
    public final DateValidator validator;

    CalendarConstraints(long start, long end, long openAt, DateValidator validator) {
        this.start = start;
        this.end = end;
        this.openAt = openAt;
        this.validator = validator;
    }

    public static final class Builder {
        private long start = Long.MIN_VALUE;
        private long end = Long.MAX_VALUE;
        private long openAt;
        private DateValidator validator = date -> true;

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }

        public Builder setOpenAt(long openAt) {
            this.openAt = openAt;
            return this;
        }

        public Builder setValidator(DateValidator validator) {
            this.validator = validator;
            return this;
        }

        public CalendarConstraints build() {
            return new CalendarConstraints(start, end, openAt, validator);
        }
    }
}
