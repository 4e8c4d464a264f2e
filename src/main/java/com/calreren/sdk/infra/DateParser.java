/*
 * Turns an ISO 8601 string into a TimeSpan of epoch milliseconds by trying looser and looser
 * readings, returning null when none fits. A date-time with an offset is tried first, and the zone
 * argument plays no part in it. Only after that fails is the zone resolved through
 * TimeZoneResolver and used for the remaining readings: a local date-time, a bare date taken at
 * the start of its day, or a compact value rewritten into extended form and parsed again both
 * ways. Errors from the date-time library are caught as IllegalArgumentException at each step.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.TimeSpan;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import java.util.List;

import kotlinx.datetime.DateTimeFormatException;

/**
 * Internal helper for parsing ISO 8601 date strings in several forms.
 */
public final class DateParser {

    public static final TimeZoneResolver Companion = new TimeZoneResolver();

    /**
     * The string itself must not be null, but timeZoneId may be null or blank, which selects the
     * system default zone.
     */
    public static TimeSpan parseIsoDate(String iso8601DateString, String timeZoneId) {
        Preconditions2.checkNotNull(iso8601DateString, "iso8601DateString");
        try {
            // Succeeds only when the text carries its own offset or Z, so the zone argument is
            // ignored on this path.
            return new TimeSpan(kotlinx.datetime.Instant.Companion.parse(iso8601DateString, kotlinx.datetime.format.DateTimeComponents.Formats.INSTANCE.getISO_DATE_TIME_OFFSET()).toEpochMilliseconds());
        } catch (IllegalArgumentException ignored) {
            // Resolved once here and reused by every later fallback.
            kotlinx.datetime.TimeZone timeZone = TimeZoneResolver.parseTimeZone(timeZoneId);
            try {
                // The parsed local date-time and the resolved zone are handed to e0, and the
                // milliseconds of its result are returned.
                return new TimeSpan(
                        kotlinx.coroutines.s_2.e0(kotlinx.datetime.LocalDateTime.Companion.parse(iso8601DateString, kotlinx.datetime.LocalDateTime.Formats.INSTANCE.getISO()), timeZone).toEpochMilliseconds()
                );
            } catch (IllegalArgumentException localDateTimeError) {
                // Text without a T can only be read as a bare date; text with a T goes to the
                // compact-form rewrite instead.
                if (!kotlin.text.StringsKt.contains(iso8601DateString, "T", false)) {
                    try {
                        // Date-only values (yyyy-MM-dd) are taken as the start of that day
                        kotlinx.datetime.LocalDate date;
                        try {
                            date = kotlinx.datetime.ConvertersKt.toKotlinLocalDate(LocalDate.parse(iso8601DateString));
                        } catch (DateTimeParseException parseError) {
                            // DateTimeFormatException is an IllegalArgumentException, so a
                            // malformed bare date lands in the catch below and the method returns
                            // null.
                            throw new DateTimeFormatException(parseError);
                        }
                        // Midnight is computed with java.time in the resolved zone, so the same
                        // date yields different milliseconds in different zones.
                        Instant instant = kotlinx.datetime.ConvertersKt.toJavaLocalDate(date).atStartOfDay(kotlinx.datetime.ConvertersKt.toJavaZoneId(timeZone)).toInstant();
                        return new TimeSpan(kotlinx.datetime.ConvertersKt.toKotlinInstant(instant).toEpochMilliseconds());
                    } catch (IllegalArgumentException dateError) {
                        // Not a date-only value either
                    }
                } else {
                    // Compact forms such as yyyyMMddTHHmmss+hhmm are split up
                    // and rebuilt in extended form.
                    List parts = kotlin.text.StringsKt.split(
                            iso8601DateString, new String[]{"T", "Z", "+", "-"}, false, 0);

                    // Because the split uses T, Z, + and - as delimiters, part 0 is the text
                    // before the first delimiter and part 1 the text up to the next one. For eight
                    // digits, T, 103000, +0100, part 0 is the eight digits, which get a dash after
                    // the fourth and the sixth character.
                    String datePart = (String) parts.get(0);
                    if (datePart.length() == 8 && !kotlin.text.StringsKt.contains(datePart, "-", false)) {
                        datePart = datePart.substring(0, 4) +
                                "-" +
                                datePart.substring(4, 6) +
                                "-" +
                                datePart.substring(6, 8);
                    }

                    String timePart = (String) parts.get(1);
                    if (!kotlin.text.StringsKt.contains(timePart, ":", false)) {
                        // Put a colon between each pair of digits (HHmmss -> HH:mm:ss)
                        StringBuilder time = new StringBuilder();
                        // Steps two characters at a time, so 103000 becomes 10:30:00. An odd
                        // length leaves a lone last digit: 10305 becomes 10:30:5.
                        for (int index = 0; index < timePart.length(); index += 2) {
                            if (index > 0) {
                                time.append(':');
                            }
                            time.append(timePart, index, Math.min(index + 2, timePart.length()));
                        }
                        timePart = time.toString();
                    }

                    // Takes everything after the first two parts and the T between them. With an
                    // 8-digit date and a 6-digit time the cut starts at 1 + 8 + 6 = 15, the +
                    // sign, giving +0100, which becomes +01:00. A trailing Z stays Z, and no
                    // suffix gives an empty string.
                    String offset = iso8601DateString.substring(
                            1 + ((String) parts.get(0)).length() + ((String) parts.get(1)).length());
                    if (offset.length() == 5 && !kotlin.text.StringsKt.contains(offset, ":", false)) {
                        offset = offset.substring(0, 3) + ":" + offset.substring(3);
                    }

                    String interpretedDate = datePart + "T" + timePart + offset;

                    try {
                        // The rebuilt text is tried with an offset first, then as a local
                        // date-time in the resolved zone for text that has no offset.
                        return new TimeSpan(kotlinx.datetime.Instant.Companion.parse(interpretedDate, kotlinx.datetime.format.DateTimeComponents.Formats.INSTANCE.getISO_DATE_TIME_OFFSET()).toEpochMilliseconds());
                    } catch (IllegalArgumentException instantError) {
                        try {
                            return new TimeSpan(
                                    kotlinx.coroutines.s_2.e0(kotlinx.datetime.LocalDateTime.Companion.parse(interpretedDate, kotlinx.datetime.LocalDateTime.Formats.INSTANCE.getISO()), timeZone).toEpochMilliseconds()
                            );
                        } catch (IllegalArgumentException interpretedError) {
                            // Not a recognized format
                        }
                    }
                }
                // Reached by every branch whose parse attempts all failed.
                return null;
            }
        }
    }
}
