/*
 * Maps each minute option to its JSON value under the fixed key "minute" and to the skeleton
 * letters that Components.toICUSkeleton joins.
 */
package com.calreren.sdk.infra;

/** The minute component: JSON value and its ICU skeleton letters. */
public enum JGODateTimeFormat$DateTimeComponent$Minute implements DateTimeComponent {
    NUMERIC("numeric", "m"),
    /**
     * The doubled letter asks ICU to pad, so "2-digit" turns minute 7 into 07, while NUMERIC's
     * single m leaves it unpadded.
     */
    TWO_DIGIT("2-digit", "mm");

    private final String jsonValue;
    private final String skeleton;

    JGODateTimeFormat$DateTimeComponent$Minute(String jsonValue, String skeleton) {
        this.jsonValue = jsonValue;
        this.skeleton = skeleton;
    }

    @Override
    public final String getJsonKey() {
        return "minute";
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
