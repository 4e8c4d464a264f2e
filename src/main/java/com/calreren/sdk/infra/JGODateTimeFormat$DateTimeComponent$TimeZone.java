/*
 * Maps each time-zone option to its JSON value under the key "timeZoneName", not "timeZone", and
 * to the skeleton letters that Components.toICUSkeleton joins.
 */
package com.calreren.sdk.infra;

/** The timeZoneName component: JSON value and its ICU skeleton letters. */
public enum JGODateTimeFormat$DateTimeComponent$TimeZone implements DateTimeComponent {
    SHORT("short", "z"),
    /**
     * In ICU, one z gives a short specific zone name and four z give the long name. There is no
     * numeric option here.
     */
    LONG("long", "zzzz");

    private final String jsonValue;
    private final String skeleton;

    JGODateTimeFormat$DateTimeComponent$TimeZone(String jsonValue, String skeleton) {
        this.jsonValue = jsonValue;
        this.skeleton = skeleton;
    }

    @Override
    public final String getJsonKey() {
        return "timeZoneName";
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
