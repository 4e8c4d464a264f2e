package com.calreren.sdk.infra;

/**
 * Internal logic helper for resolving time zones
 */
public final class TimeZoneResolver {

    /**
     * Returns TimeZone.currentSystemDefault() for a null id, for one failing the first check, or for one rejected with
     * IllegalArgumentException.
     */
    public static kotlinx.datetime.TimeZone parseTimeZone(String timeZoneId) {
        if (timeZoneId == null || kotlin.text.StringsKt.isBlank(timeZoneId)) {
            return kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
        }
        try {
            return kotlinx.datetime.TimeZone.Companion.of(timeZoneId);
        } catch (IllegalArgumentException e) {
            return kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
        }
    }
}
