/*
 * Maps each day option to its JSON value under the fixed key "day" and to the skeleton letters
 * that Components.toICUSkeleton joins into one ICU skeleton.
 */
package com.calreren.sdk.infra;

/** The day component: JSON value and its ICU skeleton letters. */
public enum JGODateTimeFormat$DateTimeComponent$Day implements DateTimeComponent {
    NUMERIC("numeric", "d"),
    /**
     * Doubling the letter asks ICU for two digits, so "2-digit" in JSON becomes "dd", and a day of
     * 5 is written 05.
     */
    TWO_DIGIT("2-digit", "dd");

    private final String jsonValue;
    private final String skeleton;

    JGODateTimeFormat$DateTimeComponent$Day(String jsonValue, String skeleton) {
        this.jsonValue = jsonValue;
        this.skeleton = skeleton;
    }

    @Override
    public final String getJsonKey() {
        return "day";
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
