/*
 * Maps each year option to its JSON value under the fixed key "year" and to the skeleton letters
 * that Components.toICUSkeleton joins.
 */
package com.calreren.sdk.infra;

/** The year component: JSON value and its ICU skeleton letters. */
public enum JGODateTimeFormat$DateTimeComponent$Year implements DateTimeComponent {
    NUMERIC("numeric", "y"),
    /**
     * yy asks ICU for the last two digits, so "2-digit" writes 2024 as 24, while NUMERIC's y
     * writes the full year.
     */
    TWO_DIGIT("2-digit", "yy");

    private final String jsonValue;
    private final String skeleton;

    JGODateTimeFormat$DateTimeComponent$Year(String jsonValue, String skeleton) {
        this.jsonValue = jsonValue;
        this.skeleton = skeleton;
    }

    @Override
    public final String getJsonKey() {
        return "year";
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
