/*
 * Maps each month option to its JSON value under the key "month" and to skeleton letters, so
 * "short" in JSON adds MMM to the joined skeleton.
 */
package com.calreren.sdk.infra;

/** The month component: JSON value and its ICU skeleton letters. */
public enum JGODateTimeFormat$DateTimeComponent$Month implements DateTimeComponent {
    NUMERIC("numeric", "M"),
    TWO_DIGIT("2-digit", "MM"),
    /**
     * ICU reads the letter count: three M for an abbreviated name, four for the full name, five
     * for narrow. So NARROW uses five letters even though it is declared before SHORT.
     */
    NARROW("narrow", "MMMMM"),
    SHORT("short", "MMM"),
    LONG("long", "MMMM");

    private final String jsonValue;
    private final String skeleton;

    JGODateTimeFormat$DateTimeComponent$Month(String jsonValue, String skeleton) {
        this.jsonValue = jsonValue;
        this.skeleton = skeleton;
    }

    @Override
    public final String getJsonKey() {
        return "month";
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
