package com.calreren.sdk.infra;

/**
 * A locale date/time style (LocaleFormat's style): date and time granularities (DateAndTime), one
 * of them alone (DateOnlyFormat, TimeOnlyFormat) or a set of components (Components).
 */
public interface DateTimeStyle {
    /** The style when a format names none: long date and short time, as the English pattern "F j, Y, g:i a" writes it. */
    DateTimeStyle DEFAULT = new DateAndTime(JGODateTimeFormat$LocaleFormat$Granularity.LONG,
            JGODateTimeFormat$LocaleFormat$Granularity.SHORT);
}
