/*
 * Locale-aware parsing and formatting service. It converts between TimeSpan instants and
 * JGODateTime values in a time zone and formats dates, phone numbers, message text and numbers. It
 * also lists the locales it supports, which JGOLocaleSettings matches against the app's supported
 * list.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.JGODateTime;
import com.calreren.sdk.util.NumberFormatOptions;
import com.calreren.sdk.util.TimeSpan;

import java.util.List;

public interface JGOLocalization {
   JGOLocalizationCompanion Companion = JGOLocalizationCompanion.INSTANCE;

   TimeSpan parseDateTime(String value, String format, JGOLocale locale, String timeZone);

   String formatPhoneNumber(String value, JGOPhoneNumberFormat format, String region, ParserState state);

   String formatDateTime(TimeSpan instant, FormatSpec format, String timeZone, JGOLocale locale);

   String formatText(String value, MessageArguments args, JGOLocale locale, ParserState state);

   TimeSpan parseInstant(JGODateTime dateTime, String timeZone);

   List getSupportedLocales();

   String toDisplayString(NumberFormatOptions options);

   JGODateTime convertInstant(TimeSpan span, String timeZone);
}
