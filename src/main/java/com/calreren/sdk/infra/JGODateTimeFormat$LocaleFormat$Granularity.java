package com.calreren.sdk.infra;

/**
 * How much of a date or time a locale style writes, under the JSON value a format's dateStyle and
 * timeStyle give.
 */
public enum JGODateTimeFormat$LocaleFormat$Granularity {
    SHORT("short"),
    MEDIUM("medium"),
    LONG("long"),
    FULL("full");

    private final String jsonValue;

    JGODateTimeFormat$LocaleFormat$Granularity(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public final String getJsonValue() {
        return jsonValue;
    }
}
