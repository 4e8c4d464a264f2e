/*
 * Maps each second option to its JSON value under the fixed key "second" and to the skeleton
 * letters that Components.toICUSkeleton joins.
 */
package com.calreren.sdk.infra;

/** The second component: JSON value and its ICU skeleton letters. */
public enum JGODateTimeFormat$DateTimeComponent$Second implements DateTimeComponent {
    NUMERIC("numeric", "s"),
    /**
     * The doubled letter asks ICU for two digits, so second 4 is written 04 under "2-digit" and 4
     * under "numeric".
     */
    TWO_DIGIT("2-digit", "ss");

    private final String jsonValue;
    private final String skeleton;

    JGODateTimeFormat$DateTimeComponent$Second(String jsonValue, String skeleton) {
        this.jsonValue = jsonValue;
        this.skeleton = skeleton;
    }

    @Override
    public final String getJsonKey() {
        return "second";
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
