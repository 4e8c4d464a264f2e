/*
 * Wraps an AndroidLocalization as a JGOLocalization and forwards every call to it unchanged, with
 * one exception. parseDateTime with the read format "c" goes to the static DateParser.parseIsoDate
 * instead. The locales subject is exposed as a separate channel for locale changes; nothing in
 * this class emits to it.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.util.ObservableSubject;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.JGODateTime;
import com.calreren.sdk.util.NumberFormatOptions;
import com.calreren.sdk.util.TimeSpan;

import java.util.List;

public final class PlatformFormatter implements JGOLocalization {
    /**
     * Target of every forwarded call; it is the AndroidLocalization given to the constructor.
     */
    public final JGOLocalization delegate;
    public final DateParser parser;
    /** The locale the app switches to, published as JGOLocaleSettings saves it (LocaleSettingsFlow). */
    public final ObservableSubject locales = new ObservableSubject();

    public PlatformFormatter(AndroidLocalization platform, DateParser parser) {
        this.delegate = platform;
        this.parser = parser;
    }

    @Override
    public final JGODateTime convertInstant(TimeSpan dateTime, String timezone) {
        return delegate.convertInstant(dateTime, timezone);
    }

    @Override
    public final String formatPhoneNumber(String digits, JGOPhoneNumberFormat format, String countryCode,
            ParserState context) {
        return delegate.formatPhoneNumber(digits, format, countryCode, context);
    }

    @Override
    public final String formatDateTime(TimeSpan instant, FormatSpec format, String timeZone, JGOLocale locale) {
        return delegate.formatDateTime(instant, format, timeZone, locale);
    }

    @Override
    public final TimeSpan parseDateTime(String objToString, String readFormat, JGOLocale locale, String timeZone) {
        // The format is trimmed before the comparison but matched case-sensitively. So " c " goes
        // to parseIsoDate, while "C" or "Y-m-d" reach the delegate.
        if ("c".equals(kotlin.text.StringsKt.trim(readFormat).toString())) {
            return DateParser.parseIsoDate(objToString, timeZone);
        }
        return delegate.parseDateTime(objToString, readFormat, locale, timeZone);
    }

    @Override
    public final String formatText(String format, MessageArguments args, JGOLocale locale, ParserState context) {
        return delegate.formatText(format, args, locale, context);
    }

    @Override
    public final List getSupportedLocales() {
        return delegate.getSupportedLocales();
    }

    @Override
    public final TimeSpan parseInstant(JGODateTime instant, String timezone) {
        return delegate.parseInstant(instant, timezone);
    }

    @Override
    public final String toDisplayString(NumberFormatOptions options) {
        return delegate.toDisplayString(options);
    }
}
