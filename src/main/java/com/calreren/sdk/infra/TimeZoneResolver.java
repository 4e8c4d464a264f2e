package com.calreren.sdk.infra;

/**
 * Internal logic helper for resolving time zones
 */
public final class TimeZoneResolver {

    /**
     * Returns cb.p_2.a() for a null id, for one failing the first check, or for one rejected with
     * IllegalArgumentException.
     */
    public static cb.q_2 parseTimeZone(String timeZoneId) {
        if (timeZoneId == null || kotlin.text.StringsKt.isBlank(timeZoneId)) {
            return cb.p_2.a();
        }
        try {
            return cb.p_2.b(timeZoneId);
        } catch (IllegalArgumentException e) {
            return cb.p_2.a();
        }
    }
}
