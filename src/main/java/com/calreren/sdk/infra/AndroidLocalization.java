package com.calreren.sdk.infra;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil$PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonemetadata$NumberFormat;
import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;
import com.google.i18n.phonenumbers.Phonenumber$PhoneNumber;
import com.ibm.icu.text.MeasureFormat;
import com.ibm.icu.text.MessageFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.Currency;
import com.ibm.icu.util.Measure;
import com.ibm.icu.util.MeasureUnit;
import com.ibm.icu.util.ULocale;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;
import com.calreren.sdk.util.CurrencyStyle;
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
import app.mlkit.ObjectWrapper;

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
 * units go through ICU, and date work is handed to CoroutineUtils.
 */
public final class AndroidLocalization implements JGOLocalization {
    public final Context context;

    /**
     * [PhoneNumberUtil] is used to format/parse phone numbers.
     */
    public final PhoneNumberUtil phoneNumberUtil;

    public AndroidLocalization(
            Context appContext) {
        Preconditions2.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
        // The shared PhoneNumberUtil instance is fetched once here and reused by every
        // formatPhoneNumber call.
        this.phoneNumberUtil = PhoneNumberUtil.getInstance();
    }

    /**
     * Formats digits in the requested style and returns "" when they cannot be parsed. format is
     * not null-checked, so a null value throws NullPointerException at the switch below.
     */
    @Override
    public final String formatPhoneNumber(String digits, JGOPhoneNumberFormat format, String countryCode, ParserState context) {
        PhoneNumberUtil phoneUtil = this.phoneNumberUtil;
        Preconditions2.checkNotNullParameter(digits, "digits");
        Preconditions2.checkNotNullParameter(countryCode, "countryCode");
        Preconditions2.checkNotNullParameter(context, "context");
        Phonenumber$PhoneNumber phoneNumber;
        try {
            // countryCode is the default region for digits without a leading '+'. Any
            // NumberParseException becomes the empty result.
            phoneNumber = phoneUtil.parse(digits, countryCode);
        } catch (NumberParseException e) {
            return "";
        }

        PhoneNumberUtil$PhoneNumberFormat androidFormat;
        switch (format) {
            case E164:
                androidFormat = PhoneNumberUtil$PhoneNumberFormat.E164;
                break;
            case NATIONAL:
                androidFormat = PhoneNumberUtil$PhoneNumberFormat.NATIONAL;
                break;
            case INTERNATIONAL:
                androidFormat = PhoneNumberUtil$PhoneNumberFormat.INTERNATIONAL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String rawInput;
        // Only a zero national number with non-empty raw input returns that raw input unchanged.
        // rawInput is assigned inside the condition, and only when the first two tests fail. Every
        // other case builds the text below.
        if (phoneNumber.getNationalNumber() != 0L || !phoneNumber.hasRawInput() || (rawInput = phoneNumber.getRawInput()).length() <= 0) {
            StringBuilder formattedNumber = new StringBuilder(20);
            formattedNumber.setLength(0);
            int countryCodeValue = phoneNumber.getCountryCode();

            // National significant number, including Italian leading zeros
            StringBuilder nationalNumberBuilder = new StringBuilder();
            // Leading zeros are not part of the numeric national number, so they are restored
            // here. For example, one leading zero and 612345 give "0612345".
            if (phoneNumber.isItalianLeadingZero() && phoneNumber.getNumberOfLeadingZeros() > 0) {
                char[] zeros = new char[phoneNumber.getNumberOfLeadingZeros()];
                Arrays.fill(zeros, '0');
                nationalNumberBuilder.append(new String(zeros));
            }
            String nationalSignificantNumber = nationalNumberBuilder.append(phoneNumber.getNationalNumber()).toString();

            PhoneNumberUtil$PhoneNumberFormat e164Format = PhoneNumberUtil$PhoneNumberFormat.E164;
            // E164 skips grouping and extensions. Calling code 44 and "2071234567" give
            // "+442071234567".
            if (androidFormat == e164Format) {
                formattedNumber.append(nationalSignificantNumber);
                PhoneNumberUtil.prefixNumberWithCountryCallingCode(countryCodeValue, e164Format, formattedNumber);
            } else if (!phoneUtil.countryCallingCodeToRegionCodeMap.containsKey(countryCodeValue)) {
                formattedNumber.append(nationalSignificantNumber);
            } else {
                String regionCode = phoneUtil.getRegionCodeForCountryCode(countryCodeValue);

                Phonemetadata$PhoneMetadata metadata;
                // Region "001" marks non-geographical calling codes, whose metadata is looked up
                // by code rather than by region.
                if ("001".equals(regionCode)) {
                    metadata = phoneUtil.getMetadataForNonGeographicalRegion(countryCodeValue);
                } else {
                    metadata = phoneUtil.getMetadataForRegion(regionCode);
                }

                List<Phonemetadata$NumberFormat> formattingPattern = metadata.getIntlNumberFormatList();

                List<Phonemetadata$NumberFormat> availableFormats;
                // International patterns are used when the region has any and the style is not
                // NATIONAL. Otherwise the national list is used.
                if (formattingPattern.size() != 0 && androidFormat != PhoneNumberUtil$PhoneNumberFormat.NATIONAL) {
                    availableFormats = metadata.getIntlNumberFormatList();
                } else {
                    availableFormats = metadata.getNumberFormatList();
                }

                // The first format wins whose last leading-digits pattern (index count - 1)
                // matches the start of the number and whose full pattern matches all of it. A
                // format without leading-digits patterns is judged on its full pattern alone.
                Iterator<Phonemetadata$NumberFormat> iterator = availableFormats.iterator();
                ObjectWrapper regexCache;
                Phonemetadata$NumberFormat matchedFormat;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // This is read before the exit test so it is set even for an empty list,
                    // because the grouping step reuses it.
                    regexCache = phoneUtil.regexCache;
                    if (!hasNext) {
                        matchedFormat = null;
                        break;
                    }

                    matchedFormat = iterator.next();
                    int leadingDigitsPatternCount = matchedFormat.getLeadingDigitsPatternCount();
                    if (leadingDigitsPatternCount != 0) {
                        leadingDigitsPatternCount--;
                        String leadingDigitsPattern = matchedFormat.getLeadingDigitsPattern(leadingDigitsPatternCount);
                        if (!regexCache.getPattern(leadingDigitsPattern).matcher(nationalSignificantNumber).lookingAt()) {
                            continue;
                        }
                    }

                    String pattern = matchedFormat.getPattern();
                    if (regexCache.getPattern(pattern).matcher(nationalSignificantNumber).matches()) {
                        break;
                    }
                }

                // With no matching format, the digits are appended ungrouped.
                if (matchedFormat != null) {
                    String numberFormatRule = matchedFormat.getFormat();
                    String pattern = matchedFormat.getPattern();
                    Matcher m = regexCache.getPattern(pattern).matcher(nationalSignificantNumber);
                    PhoneNumberUtil$PhoneNumberFormat nationalFormat = PhoneNumberUtil$PhoneNumberFormat.NATIONAL;
                    String nationalPrefixFormattingRule = matchedFormat.getNationalPrefixFormattingRule();
                    // For NATIONAL, the prefix rule replaces the first group in the format. Format
                    // "$1 $2" with rule "($1)" becomes "($1) $2".
                    if (androidFormat == nationalFormat && nationalPrefixFormattingRule != null && nationalPrefixFormattingRule.length() > 0) {
                        String ruleWithPrefix = PhoneNumberUtil.FIRST_GROUP_PATTERN.matcher(numberFormatRule).replaceFirst(nationalPrefixFormattingRule);
                        nationalSignificantNumber = m.replaceAll(ruleWithPrefix);
                    } else {
                        nationalSignificantNumber = m.replaceAll(numberFormatRule);
                    }

                    // This style strips a leading separator and joins the remaining groups with
                    // "-".
                    if (androidFormat == PhoneNumberUtil$PhoneNumberFormat.RFC3966) {
                        Matcher matcher = PhoneNumberUtil.SEPARATOR_PATTERN.matcher(nationalSignificantNumber);
                        if (matcher.lookingAt()) {
                            nationalSignificantNumber = matcher.replaceFirst("");
                        }

                        nationalSignificantNumber = matcher.reset(nationalSignificantNumber).replaceAll("-");
                    }
                }

                formattedNumber.append(nationalSignificantNumber);
                // An empty extension is dropped. Otherwise the region's preferred prefix is used
                // if it has one, and " ext. " is used if not, as in " ext. 12".
                if (phoneNumber.hasExtension() && phoneNumber.getExtension().length() > 0) {
                    String extension;
                    if (androidFormat == PhoneNumberUtil$PhoneNumberFormat.RFC3966) {
                        formattedNumber.append(";ext=");
                        extension = phoneNumber.getExtension();
                        formattedNumber.append(extension);
                    } else if (metadata.hasPreferredExtnPrefix()) {
                        extension = metadata.getPreferredExtnPrefix();
                        formattedNumber.append(extension);
                        extension = phoneNumber.getExtension();
                        formattedNumber.append(extension);
                    } else {
                        formattedNumber.append(" ext. ");
                        extension = phoneNumber.getExtension();
                        formattedNumber.append(extension);
                    }
                }

                // The calling code is added last, in front of the grouped number and extension.
                // For NATIONAL nothing is added.
                PhoneNumberUtil.prefixNumberWithCountryCallingCode(countryCodeValue, androidFormat, formattedNumber);
            }
            rawInput = formattedNumber.toString();
        }

        Preconditions2.checkNotNullExpressionValue(rawInput, "format(...)");
        return rawInput;
    }

    @Override
    public final TimeSpan parseDateTime(String objToString, String readFormat, JGOLocale locale, String timeZoneId) {
        Preconditions2.checkNotNullParameter(objToString, "objToString");
        Preconditions2.checkNotNullParameter(readFormat, "readFormat");
        Preconditions2.checkNotNullParameter(locale, "locale");

        // timeZoneId is not checked and may be null. The JGOLocale is converted to a
        // java.util.Locale first.
        return CoroutineUtils.parseInstant(objToString, readFormat, LocaleConversions.toJavaLocale(locale), timeZoneId);
    }

    @Override
    public final String formatDateTime(TimeSpan instant, RuntimeScope format, String timeZoneId, JGOLocale locale) {
        Preconditions2.checkNotNullParameter(instant, "instant");
        Preconditions2.checkNotNullParameter(format, "format");
        Preconditions2.checkNotNullParameter(locale, "locale");
        // Unlike parseDateTime, this passes the JGOLocale through unconverted.
        return CoroutineUtils.formatInstant(instant, format, timeZoneId, locale);
    }

    @Override
    public final List getAvailableLocales() {
        // Locales follow the order of the configuration's locale list. Only language, country and
        // variant are carried over, so script and extensions are lost.
        LocaleListWrapper localeList = MutexFactory.getLocales(this.context.getResources().getConfiguration());
        List result = new ArrayList<>();
        int count = localeList.size();

        for (int i = 0; i < count; ++i) {
            Locale locale = localeList.get(i);
            // A null entry throws rather than being skipped.
            Preconditions2.checkNotNull(locale);
            result.add(new JGOLocale(locale.getLanguage(), locale.getCountry(), locale.getVariant()));
        }

        return result;
    }

    @Override
    public final String formatMessage(String message, MessageArguments arguments, JGOLocale locale, ParserState context) {
        Preconditions2.checkNotNullParameter(locale, "locale");
        Preconditions2.checkNotNullParameter(context, "context");
        Format format = new MessageFormat(message, LocaleConversions.toJavaLocale(locale));
        MessageArguments values = arguments.map(JGOAndroidLocalization$formatMessage$values$1.INSTANCE);

        String res;

        // A map is passed to ICU as named arguments, such as {count}. A list becomes an array for
        // positional ones, such as {0} and {1}. Any other shape throws.
        if (values instanceof MapMessageArguments) {
            Object namedValues = ((MapMessageArguments) values).values;
            res = format.format(namedValues);
            Preconditions2.checkNotNullExpressionValue(res, "format(...)");
        } else {
            if (!(values instanceof ListMessageArguments)) {
                throw new NoWhenBranchMatchedException();
            }

            Collection listValues = (Collection) ((ListMessageArguments) values).values;
            Object[] emptyArray = new Object[0];
            res = format.format(listValues.toArray(emptyArray));
            Preconditions2.checkNotNullExpressionValue(res, "format(...)");
        }

        return res;
    }

    @Override
    public final TimeSpan toInstant(JGODateTime dateTime, String timeZoneId) {
        return CoroutineUtils.toInstant(dateTime, TimeZoneFactory.fromId(timeZoneId));
    }

    @Override
    public final JGODateTime toZonedDateTime(TimeSpan timeSpan, String timeZoneId) {
        return CoroutineUtils.toDateTime(timeSpan, TimeZoneFactory.fromId(timeZoneId));
    }

    @Override
    public final String formatNumber(NumberFormatOptions option) {
        NumberStyle style = option.style;
        Number value = option.value;
        JGOLocale locale = option.locale;

        // Only currency, decimal and unit styles are handled; any other style throws.
        if (style instanceof CurrencyStyle) {
            Locale javaLocale = LocaleConversions.toJavaLocale(locale);
            CurrencyStyle currencyStyle = (CurrencyStyle) style;
            JGONumberFormatOptions$CurrencySign currencySign = currencyStyle.currencySign;
            int numberStyle;
            // Accounting and standard signs select different ICU currency styles, and any other
            // sign throws.
            switch (currencySign) {
                case ACCOUNTING:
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
            // Options are applied before the currency is set. The currency code must be one ICU
            // accepts, or getInstance throws.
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
            // The ULocale and the inner number format both come from the same JGOLocale, so digits
            // and unit names follow one locale. The options apply only to the numeric part.
            ULocale uLocale = ULocale.forLocale(LocaleConversions.toJavaLocale(locale));
            UnitStyle unitStyle = (UnitStyle) style;
            JGOUnitDisplay unitDisplay = unitStyle.unitDisplay;
            MeasureFormat.FormatWidth width;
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

            // Width controls the unit name. In English, 5 kilometers formats as "5 kilometers", "5
            // km" or "5km" for LONG, SHORT and NARROW.
            String result = measureFormat.format(new Measure(value, unit));
            Preconditions2.checkNotNull(result);
            return result;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
