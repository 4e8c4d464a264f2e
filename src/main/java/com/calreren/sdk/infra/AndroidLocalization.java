/*
 * Formats and parses phone numbers, dates, messages, currency amounts, plain numbers and distances
 * for the SDK, with each JGOLocale first turned into a Java locale through LocaleConversions.
 * Phone numbers are parsed against a default region and written out in one of three libphonenumber
 * styles. Date text is read and written with PHP date() patterns, which icuPattern rewrites into
 * ICU patterns. When formatting, the PHP letter z is first replaced by withDayOfYear with the day
 * counted in the target time zone. The only state is the application context, used for the locale
 * list, and the shared libphonenumber instance.
 */
package com.calreren.sdk.infra;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber;
import com.ibm.icu.text.MeasureFormat;
import com.ibm.icu.text.MessageFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.Currency;
import com.ibm.icu.util.Measure;
import com.ibm.icu.util.MeasureUnit;
import com.ibm.icu.util.ULocale;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CurrencyStyle;
import com.calreren.sdk.util.DateTimeSpansKt;
import com.calreren.sdk.util.DecimalStyle;
import com.calreren.sdk.util.JGODateTime;
import com.calreren.sdk.util.JGONumberFormatOptions$CurrencySign;
import com.calreren.sdk.util.JGOUnitDisplay;
import com.calreren.sdk.util.NumberFormatOptions;
import com.calreren.sdk.util.NumberStyle;
import com.calreren.sdk.util.TimeSpan;
import com.calreren.sdk.util.UnitStyle;
import configutil.MutexFactory;
import localelist.LocaleListWrapper;
import localeutil.LocaleConversions;

import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import kotlin.NoWhenBranchMatchedException;

/**
 * Android implementation of JGOLocalization. Phone numbers go through libphonenumber, numbers and
 * units and dates go through ICU, and instants are converted with kotlinx-datetime.
 */
public final class AndroidLocalization implements JGOLocalization {
    public final Context context;

    /**
     * [PhoneNumberUtil] is used to format/parse phone numbers.
     */
    public final PhoneNumberUtil phoneNumberUtil;

    /**
     * Takes the libphonenumber instance once here, so each formatPhoneNumber call reuses it.
     */
    public AndroidLocalization(
            Context appContext) {
        Preconditions2.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
        this.phoneNumberUtil = PhoneNumberUtil.getInstance();
    }

    @Override
    public final String formatPhoneNumber(String digits, JGOPhoneNumberFormat format, String countryCode, ParserState context) {
        PhoneNumberUtil phoneUtil = this.phoneNumberUtil;
        Preconditions2.checkNotNullParameter(digits, "digits");
        Preconditions2.checkNotNullParameter(countryCode, "countryCode");
        Preconditions2.checkNotNullParameter(context, "context");
        Phonenumber.PhoneNumber phoneNumber;
        try {
            // countryCode is the default region, used only when digits carry no leading + and
            // calling code. Text that cannot be parsed gives an empty string instead of an
            // exception.
            phoneNumber = phoneUtil.parse(digits, countryCode);
        } catch (NumberParseException e) {
            return "";
        }

        PhoneNumberUtil.PhoneNumberFormat androidFormat;
        // format is not null-checked before this point, and a Java switch on a null enum throws
        // NullPointerException.
        switch (format) {
            case E164:
                androidFormat = PhoneNumberUtil.PhoneNumberFormat.E164;
                break;
            case NATIONAL:
                androidFormat = PhoneNumberUtil.PhoneNumberFormat.NATIONAL;
                break;
            case INTERNATIONAL:
                androidFormat = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Only a zero national number with non-empty raw input returns that raw input unchanged;
        // every other case is built in the requested style, with the extension and calling code.
        String rawInput = phoneUtil.format(phoneNumber, androidFormat);

        Preconditions2.checkNotNullExpressionValue(rawInput, "format(...)");
        return rawInput;
    }

    @Override
    public final TimeSpan parseDateTime(String objToString, String readFormat, JGOLocale locale, String timeZoneId) {
        Preconditions2.checkNotNullParameter(objToString, "objToString");
        Preconditions2.checkNotNullParameter(readFormat, "readFormat");
        Preconditions2.checkNotNullParameter(locale, "locale");

        // May return null, because the private parser returns null when the text does not match
        // the pattern.
        return parseInstant(objToString, readFormat, LocaleConversions.toJavaLocale(locale), timeZoneId);
    }

    @Override
    public final String formatDateTime(TimeSpan instant, FormatSpec format, String timeZoneId, JGOLocale locale) {
        Preconditions2.checkNotNullParameter(instant, "instant");
        Preconditions2.checkNotNullParameter(format, "format");
        Preconditions2.checkNotNullParameter(locale, "locale");
        return formatInstant(instant, format, timeZoneId, locale);
    }

    @Override
    public final List getSupportedLocales() {
        // Locales come back in the order the resource configuration lists them.
        LocaleListWrapper localeList = MutexFactory.getLocales(this.context.getResources().getConfiguration());
        List result = new ArrayList<>();
        int count = localeList.size();

        for (int i = 0; i < count; ++i) {
            Locale locale = localeList.get(i);
            Preconditions2.checkNotNull(locale);
            // A Locale returns empty strings for parts it lacks, so an "en" locale becomes
            // language "en" with empty country and variant.
            result.add(new JGOLocale(locale.getLanguage(), locale.getCountry(), locale.getVariant()));
        }

        return result;
    }

    @Override
    public final String formatText(String message, MessageArguments arguments, JGOLocale locale, ParserState context) {
        Preconditions2.checkNotNullParameter(locale, "locale");
        Preconditions2.checkNotNullParameter(context, "context");
        // message is not checked here. A malformed ICU pattern fails when the MessageFormat is
        // built.
        Format format = new MessageFormat(message, LocaleConversions.toJavaLocale(locale));
        // ICU formats dates from java.util.Date, so a TimeSpan argument is handed over as one.
        MessageArguments values = arguments.map(value -> value instanceof TimeSpan ? new java.util.Date(((TimeSpan) value).millis) : value);

        String res;

        // A map fills named placeholders such as {name}. A list becomes an Object[] for positional
        // placeholders such as {0}.
        if (values instanceof MapMessageArguments) {
            Object namedValues = ((MapMessageArguments) values).values;
            res = format.format(namedValues);
            Preconditions2.checkNotNullExpressionValue(res, "format(...)");
        } else {
            if (!(values instanceof ListMessageArguments)) {
                throw new NoWhenBranchMatchedException();
            }

            Collection listValues = (Collection) ((ListMessageArguments) values).values;
            // A zero-length array lets toArray allocate one sized to the collection.
            Object[] emptyArray = new Object[0];
            res = format.format(listValues.toArray(emptyArray));
            Preconditions2.checkNotNullExpressionValue(res, "format(...)");
        }

        return res;
    }

    @Override
    public final TimeSpan parseInstant(JGODateTime dateTime, String timeZoneId) {
        // Reads the wall-clock date and time as local time in the named zone to get the instant.
        // convertInstant below does the reverse.
        return DateTimeSpansKt.toTimeSpan(dateTime, TimeZoneResolver.parseTimeZone(timeZoneId));
    }

    @Override
    public final JGODateTime convertInstant(TimeSpan timeSpan, String timeZoneId) {
        return DateTimeSpansKt.toDateTime(timeSpan, TimeZoneResolver.parseTimeZone(timeZoneId));
    }

    @Override
    public final String toDisplayString(NumberFormatOptions option) {
        NumberStyle style = option.style;
        Number value = option.value;
        JGOLocale locale = option.locale;

        // Only three styles are handled: currency, plain decimal and unit. Any other style throws
        // NoWhenBranchMatchedException.
        if (style instanceof CurrencyStyle) {
            Locale javaLocale = LocaleConversions.toJavaLocale(locale);
            CurrencyStyle currencyStyle = (CurrencyStyle) style;
            JGONumberFormatOptions$CurrencySign currencySign = currencyStyle.currencySign;
            int numberStyle;
            switch (currencySign) {
                case ACCOUNTING:
                    // The sign picks the ICU number-format style constant passed to getInstance.
                    numberStyle = 7;
                    break;
                case STANDARD:
                    numberStyle = 9;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            NumberFormat currencyFormat = NumberFormat.getInstance(javaLocale, numberStyle);
            Preconditions2.checkNotNull(currencyFormat);
            // Digit and grouping options go on the format before the currency is set and the value
            // is written.
            LocaleConversions.applyNumberFormatOptions(currencyFormat, option);
            Currency currency = Currency.getInstance(currencyStyle.currency.code);
            currencyFormat.setCurrency(currency);
            String result = currencyFormat.format(value);
            Preconditions2.checkNotNullExpressionValue(result, "format(...)");
            return result;
        } else if (Preconditions2.areEqual(style, DecimalStyle.INSTANCE)) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance(LocaleConversions.toJavaLocale(locale));
            Preconditions2.checkNotNull(numberFormat);
            LocaleConversions.applyNumberFormatOptions(numberFormat, option);
            String result = numberFormat.format(value);
            Preconditions2.checkNotNullExpressionValue(result, "format(...)");
            return result;
        } else if (style instanceof UnitStyle) {
            ULocale uLocale = ULocale.forLocale(LocaleConversions.toJavaLocale(locale));
            UnitStyle unitStyle = (UnitStyle) style;
            JGOUnitDisplay unitDisplay = unitStyle.unitDisplay;
            MeasureFormat.FormatWidth width;
            // The LONG display maps to ICU's WIDE width, which spells the unit out.
            switch (unitDisplay) {
                case LONG:
                    width = MeasureFormat.FormatWidth.WIDE;
                    break;
                case SHORT:
                    width = MeasureFormat.FormatWidth.SHORT;
                    break;
                case NARROW:
                    width = MeasureFormat.FormatWidth.NARROW;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            NumberFormat numberFormat = NumberFormat.getNumberInstance(LocaleConversions.toJavaLocale(locale));
            Preconditions2.checkNotNull(numberFormat);
            LocaleConversions.applyNumberFormatOptions(numberFormat, option);
            // The configured number format goes into the measure format, so the option's digit
            // rules also apply to the quantity, e.g. 3.5 km.
            Format measureFormat = MeasureFormat.getInstance(uLocale, width, numberFormat);
            MeasureUnit unit;
            switch (unitStyle.unit) {
                case MILE:
                    unit = MeasureUnit.MILE;
                    break;
                case KILOMETER:
                    unit = MeasureUnit.KILOMETER;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            String result = measureFormat.format(new Measure(value, unit));
            Preconditions2.checkNotNull(result);
            return result;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /** The text read with the PHP-style pattern, in the time zone (the device's when null); null when it does not match. */
    private static TimeSpan parseInstant(String text, String phpPattern, Locale locale, String timeZoneId) {
        // The pattern is converted on every call, and a new format object is built each time.
        com.ibm.icu.text.SimpleDateFormat format = new com.ibm.icu.text.SimpleDateFormat(icuPattern(phpPattern), locale);
        // With strict parsing, out-of-range fields such as month 13 make the parse fail instead of
        // rolling over.
        format.setLenient(false);
        // With Monday first, ICU's numeric local weekday (mapped from PHP N) yields 1 for Monday
        // through 7 for Sunday, as PHP does.
        format.getCalendar().setFirstDayOfWeek(com.ibm.icu.util.Calendar.MONDAY);
        // A null zone leaves the format's default zone, which is the device's.
        if (timeZoneId != null) {
            format.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(timeZoneId));
        }
        // This parse returns null on failure instead of throwing. Text after the matched part is
        // not checked.
        java.util.Date date = format.parse(text, new java.text.ParsePosition(0));
        return date == null ? null : new TimeSpan(date.getTime());
    }

    /**
     * The instant written with a PHP-style pattern, or in the locale's own date and time styles
     * (or the skeleton of its components), in the time zone (the device's when null).
     */
    private static String formatInstant(TimeSpan instant, FormatSpec spec, String timeZoneId, JGOLocale locale) {
        ULocale uLocale = ULocale.forLocale(LocaleConversions.toJavaLocale(locale));
        com.ibm.icu.text.DateFormat format;
        if (spec instanceof PhpFormat) {
            format = new com.ibm.icu.text.SimpleDateFormat(icuPattern(((PhpFormat) spec).format), uLocale);
            format.getCalendar().setFirstDayOfWeek(com.ibm.icu.util.Calendar.MONDAY);
        } else {
            // Any spec that is not a PhpFormat is cast to LocaleFormat, and any style not caught
            // by the branches below is cast to Components.
            DateTimeStyle style = ((LocaleFormat) spec).style;
            if (style instanceof DateAndTime) {
                format = com.ibm.icu.text.DateFormat.getDateTimeInstance(icuStyle(((DateAndTime) style).date),
                        icuStyle(((DateAndTime) style).time), uLocale);
            } else if (style instanceof DateOnlyFormat) {
                format = com.ibm.icu.text.DateFormat.getDateInstance(icuStyle(((DateOnlyFormat) style).date), uLocale);
            } else if (style instanceof TimeOnlyFormat) {
                format = com.ibm.icu.text.DateFormat.getTimeInstance(icuStyle(((TimeOnlyFormat) style).time), uLocale);
            } else {
                format = com.ibm.icu.text.DateFormat.getInstanceForSkeleton(((Components) style).toICUSkeleton(), uLocale);
            }
        }
        // The zone must be set before the day-of-year step below, so that step counts the day in
        // this zone.
        if (timeZoneId != null) {
            format.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(timeZoneId));
        }
        if (spec instanceof PhpFormat) {
            // A clone is set to the instant so the format's own calendar is left as it was. ICU
            // counts the day from 1 and PHP z counts from 0, hence the minus one. For example, 1
            // February gives DAY_OF_YEAR 32 and prints 31.
            com.ibm.icu.util.Calendar calendar = (com.ibm.icu.util.Calendar) format.getCalendar().clone();
            calendar.setTimeInMillis(instant.millis);
            ((com.ibm.icu.text.SimpleDateFormat) format).applyPattern(icuPattern(withDayOfYear(
                    ((PhpFormat) spec).format, calendar.get(com.ibm.icu.util.Calendar.DAY_OF_YEAR) - 1)));
        }
        return format.format(new java.util.Date(instant.millis));
    }

    /** ICU's style constant for a granularity: FULL 0, LONG 1, MEDIUM 2, SHORT 3. */
    private static int icuStyle(JGODateTimeFormat$LocaleFormat$Granularity granularity) {
        // This relies on the granularity constants being declared from shortest to fullest:
        // ordinal 0 gives 3 (SHORT) and ordinal 3 gives 0 (FULL).
        return 3 - granularity.ordinal();
    }

    /** The PHP pattern with each unescaped z written out as the given zero-based day of the year. */
    private static String withDayOfYear(String php, int dayOfYear) {
        // A backslash and the character after it are copied together, so an escaped z stays
        // literal for icuPattern. With day 31, "z\z" becomes "31\z". A lone trailing backslash is
        // copied as it is.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < php.length(); i++) {
            char c = php.charAt(i);
            if (c == '\\' && i + 1 < php.length()) {
                out.append(c).append(php.charAt(++i));
            } else if (c == 'z') {
                out.append(dayOfYear);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** PHP date() letters and the ICU fields they stand for, in the same order. */
    private static final String PHP_FIELDS = "djDlNzFmMnYyaAgGhHisveTPO";
    /**
     * This array and PHP_FIELDS are paired by index, 25 entries each, so any new letter must be
     * added to both at the same position. PHP's A and a both map to ICU a.
     */
    private static final String[] ICU_FIELDS = {"dd", "d", "EEE", "EEEE", "e", "D", "MMMM", "MM", "MMM", "M", "yyyy",
            "yy", "a", "a", "h", "H", "hh", "HH", "mm", "ss", "SSS", "VV", "z", "xxx", "xx"};

    /**
     * A PHP date() pattern as an ICU pattern, e.g. "D, d M Y H:i" gives "EEE, dd MMM yyyy HH:mm";
     * a backslash makes the next character literal, and letters without an ICU field (such as S) stay literal.
     */
    private static String icuPattern(String php) {
        // quoted tracks whether the output is inside an ICU single-quoted literal. A quote opens
        // on the switch to a literal letter and closes on the switch back, and the final return
        // closes any quote still open.
        StringBuilder out = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < php.length(); i++) {
            char c = php.charAt(i);
            // The field lookup happens before unescaping, so an escaped PHP letter such as \Y gets
            // field -1 and comes out quoted as 'Y'. An escaped non-letter stays unquoted.
            int field = PHP_FIELDS.indexOf(c);
            if (field < 0 && c == '\\' && i + 1 < php.length()) {
                c = php.charAt(++i);
            }
            boolean literalLetter = field < 0 && Character.isLetter(c);
            // An apostrophe never toggles quoting, because its doubled form '' means a literal
            // apostrophe both inside and outside quotes. For example, "jS" gives d'S'.
            if (quoted != literalLetter && c != '\'') {
                out.append('\'');
                quoted = literalLetter;
            }
            out.append(field >= 0 ? ICU_FIELDS[field] : c == '\'' ? "''" : String.valueOf(c));
        }
        return quoted ? out.append('\'').toString() : out.toString();
    }
}
