/*
 * Maps each hour option to its JSON value under the fixed key "hour" and to the skeleton letters
 * that Components.toICUSkeleton joins.
 */
package com.calreren.sdk.infra;

/** The hour component: JSON value and its ICU skeleton letters. */
public enum JGODateTimeFormat$DateTimeComponent$Hour implements DateTimeComponent {
    /**
     * In an ICU skeleton, j lets the locale choose its preferred 12- or 24-hour clock instead of
     * the code fixing one.
     */
    NUMERIC("numeric", "j"),
    TWO_DIGIT("2-digit", "jj");

    private final String jsonValue;
    private final String skeleton;

    JGODateTimeFormat$DateTimeComponent$Hour(String jsonValue, String skeleton) {
        this.jsonValue = jsonValue;
        this.skeleton = skeleton;
    }

    @Override
    public final String getJsonKey() {
        return "hour";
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
