package com.calreren.sdk.infra;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.JGODateTime;
import com.calreren.sdk.util.NumberFormatOptions;
import com.calreren.sdk.util.TimeSpan;

import java.util.List;

/**
 * Platform formatting and parsing for dates, numbers and phone numbers.
 */
public interface JGOLocalization {
   JGOLocalizationCompanion Companion = JGOLocalizationCompanion.INSTANCE;

   JGODateTime buildNumber(String value, String format, JGOLocale locale, String timeZone);

   String formatNumber(String value, JGOPhoneNumberFormat format, String region, ParserState state);

   String formatWithStyle(JGODateTime dateTime, FormatSpec format, String timeZone, JGOLocale locale);

   String formatWithTransform(String value, Transformable transform, JGOLocale locale, ParserState state);

   TimeSpan convertNumber(JGODateTime dateTime, String timeZone);

   /**
    * The device-side locale list that JGOLocaleSettings matches against its supported tags.
    */
   List getSupportedLocales();

   String toDisplayString(NumberFormatOptions options);

   JGODateTime parseNumber(TimeSpan span, String timeZone);
}
