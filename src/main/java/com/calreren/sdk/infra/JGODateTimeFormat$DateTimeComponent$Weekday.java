/*
 * Maps each weekday option to its JSON value under the key "weekday" and to skeleton letters. The
 * weekday has only name forms, no numeric or 2-digit option.
 */
package com.calreren.sdk.infra;

/** The weekday component: JSON value and its ICU skeleton letters. */
public enum JGODateTimeFormat$DateTimeComponent$Weekday implements DateTimeComponent {
    /**
     * ICU reads the letter count: three E abbreviate, four give the full name, five give the
     * narrow form. That is why NARROW, declared first, has the most letters.
     */
    NARROW("narrow", "EEEEE"),
    SHORT("short", "EEE"),
    LONG("long", "EEEE");

    private final String jsonValue;
    private final String skeleton;

    JGODateTimeFormat$DateTimeComponent$Weekday(String jsonValue, String skeleton) {
        this.jsonValue = jsonValue;
        this.skeleton = skeleton;
    }

    @Override
    public final String getJsonKey() {
        return "weekday";
    }

    @Override
    public final String getJsonValue() {
        return jsonValue;
    }

    @Override
    public final String getSkeleton() {
        return skeleton;
    }
}
