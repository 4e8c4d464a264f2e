/*
 * Provides script-callable formatting of one bound value, with the behavior chosen by kind. Kinds
 * 0 to 2 share one pipeline: pick a locale from argument 0, read options from argument 1, cast the
 * target, build number format options, and render them with the GlobalLookup's localization. Kind
 * 1 also converts the distance to a unit chosen by the locale's country. Every other kind resolves
 * a message template by key and fills it in through the FmtTxt formatter. The current locale is
 * read from settings on each call rather than stored.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.infra.JGOLocale;
import com.calreren.sdk.infra.JGOLocaleSettings;
import com.calreren.sdk.infra.JGOLocalization;
import com.calreren.sdk.infra.MessageArguments;
import com.calreren.sdk.infra.LocaleParser;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.Distance;
import com.calreren.sdk.util.JGODistanceUnit;
import com.calreren.sdk.util.Money;
import com.calreren.sdk.util.NumberFormatOptionsFactory;
import com.calreren.sdk.util.Stringifier;

import com.calreren.sdk.parsers.JsonParser;

import jsonutil.JsonUtilKt;

import java.util.List;
import java.util.Map;

/**
 * Formats target by kind. For kinds 0 to 2, lookup must be a GlobalLookup and target a Money,
 * Distance or Number, or the casts throw ClassCastException. For fmtTxt, lookup must be a FmtTxt
 * and target a ParserState.
 */
public final class JsFormatFunction implements JsCallable {
    // 0: money, 1: distance, 2: number, otherwise fmtTxt
    public final int kind;
    public final JsResolver lookup;
    public final Object target;

    public JsFormatFunction(JsResolver lookup, Object target, int kind) {
        this.kind = kind;
        this.lookup = lookup;
        this.target = target;
    }

    @Override
    public final Object call(ParserState context, List args) {
        switch (kind) {
            case 0:
                {
                    // Argument 0 selects the locale. If it is absent or null, the current locale
                    // from settings is used. Otherwise its toString is parsed as a tag, and a tag
                    // that parses to null falls back to the current locale as well, so a bad tag
                    // does not fail the call.
                    Object localeArg = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    JGOLocale locale;
                    if (localeArg != null) {
                        String localeTag = localeArg.toString();
                        // A toString that returns null is treated the same as an absent argument.
                        if (localeTag != null) {
                            locale = LocaleParser.parseTag(localeTag);
                            if (locale == null) {
                                locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                            }
                        } else {
                            locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                        }
                    } else {
                        locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                    }
                    JGOLocalization localization = ((GlobalLookup) lookup).localization;
                    // Options can be given as a Map, or as a string that is parsed as JSON. They
                    // are used only if the parse yields a JSON object. Any other type, or other JSON,
                    // leaves options null.
                    Object optionsArg = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                    Map options = null;
                    if (optionsArg instanceof Map) {
                        options = (Map) optionsArg;
                    } else if (optionsArg instanceof String) {
                        // For example, the string {"a":1} becomes a plain map, while "[1]" or "5"
                        // parse to non-object JSON and leave options null.
                        kotlinx.serialization.json.JsonElement element = JsonParser.parse((String) optionsArg);
                        kotlinx.serialization.json.JsonObject object;
                        if (element instanceof kotlinx.serialization.json.JsonObject) {
                            object = (kotlinx.serialization.json.JsonObject) element;
                        } else {
                            object = null;
                        }
                        if (object != null) {
                            options = JsonUtilKt.toPlainMap(object);
                        }
                    }
                    // The factory receives the options, which may be null, together with the
                    // amount and the resolved locale. The localization then renders the resulting
                    // options as text.
                    Money money = (Money) target;
                    return localization.toDisplayString(NumberFormatOptionsFactory.create(options, money, locale));
                }
            case 1:
                {
                    // The locale is chosen exactly as in the money case. Here it also decides the
                    // output unit below.
                    Object localeArg = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    JGOLocale locale;
                    if (localeArg != null) {
                        String localeTag = localeArg.toString();
                        if (localeTag != null) {
                            locale = LocaleParser.parseTag(localeTag);
                            if (locale == null) {
                                locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                            }
                        } else {
                            locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                        }
                    } else {
                        locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                    }
                    // Distances are converted before formatting. Locale country "US", "GB" or "UK"
                    // gives miles. Every other country, null included, gives kilometers.
                    Distance distance = (Distance) target;
                    String country = locale.country;
                    // For example, a distance formatted under a locale whose country is GB goes
                    // through convertTo(MILE). The same distance under country DE goes through
                    // convertTo(KILOMETER), even if it is already in kilometers.
                    Distance converted = ("US".equals(country) || "GB".equals(country) || "UK".equals(country))
                            ? distance.convertTo(JGODistanceUnit.MILE) : distance.convertTo(JGODistanceUnit.KILOMETER);
                    JGOLocalization localization = ((GlobalLookup) lookup).localization;
                    Object optionsArg = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                    Map options = null;
                    if (optionsArg instanceof Map) {
                        options = (Map) optionsArg;
                    } else if (optionsArg instanceof String) {
                        kotlinx.serialization.json.JsonElement element = JsonParser.parse((String) optionsArg);
                        kotlinx.serialization.json.JsonObject object;
                        if (element instanceof kotlinx.serialization.json.JsonObject) {
                            object = (kotlinx.serialization.json.JsonObject) element;
                        } else {
                            object = null;
                        }
                        if (object != null) {
                            options = JsonUtilKt.toPlainMap(object);
                        }
                    }
                    // The converted distance is formatted, not the original target, so the
                    // displayed unit follows the locale rather than the unit stored in the value.
                    return localization.toDisplayString(NumberFormatOptionsFactory.create(options, converted, locale));
                }
            case 2:
                {
                    // The locale and options are handled as in the money case.
                    Object localeArg = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    JGOLocale locale;
                    if (localeArg != null) {
                        String localeTag = localeArg.toString();
                        if (localeTag != null) {
                            locale = LocaleParser.parseTag(localeTag);
                            if (locale == null) {
                                locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                            }
                        } else {
                            locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                        }
                    } else {
                        locale = ((JGOLocaleSettings) ((GlobalLookup) lookup).localeSettings).currentLocale();
                    }
                    JGOLocalization localization = ((GlobalLookup) lookup).localization;
                    Object optionsArg = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                    Map options = null;
                    if (optionsArg instanceof Map) {
                        options = (Map) optionsArg;
                    } else if (optionsArg instanceof String) {
                        kotlinx.serialization.json.JsonElement element = JsonParser.parse((String) optionsArg);
                        kotlinx.serialization.json.JsonObject object;
                        if (element instanceof kotlinx.serialization.json.JsonObject) {
                            object = (kotlinx.serialization.json.JsonObject) element;
                        } else {
                            object = null;
                        }
                        if (object != null) {
                            options = JsonUtilKt.toPlainMap(object);
                        }
                    }
                    // Only the Number supertype is cast, so any subtype is accepted, for example
                    // an Integer 3 or a Double 2.5.
                    Number number = (Number) target;
                    return localization.toDisplayString(NumberFormatOptionsFactory.create(options, number, locale));
                }
            default:
                {
                    // The argument count is checked before the lookup or the target is cast.
                    ArgsValidator.requireArgCount(1, args);
                    FmtTxt fmtTxt = (FmtTxt) lookup;
                    // The key is argument 0 turned into a string. A null key, an empty key, or a
                    // whitespace-only key such as three spaces is rejected.
                    String key = Stringifier.stringify(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                    if (key == null || kotlin.text.StringsKt.isBlank(key)) {
                        throw new IllegalArgumentException("fmtTxt: Message key is required");
                    }
                    // The key is resolved as a root name through the FmtTxt's own resolver,
                    // against the bound target parser state and not the call's context. A missing
                    // message, or one whose toString is null, raises an IllegalArgumentException
                    // naming the key.
                    Object message = fmtTxt.lookup.lookupRoot((ParserState) target, key);
                    String template = null;
                    if (message != null) {
                        template = message.toString();
                    }
                    if (template == null) {
                        throw new IllegalArgumentException("fmtTxt: Message not found for key '" + key + '\'');
                    }
                    // Argument 1 may be absent. Whatever it holds is wrapped as the message
                    // arguments.
                    MessageArguments params = JsValueHelpers.wrap(kotlin.collections.CollectionsKt.getOrNull(args, 1));
                    // Unlike kinds 0 to 2, this kind takes no locale argument and always uses the
                    // current locale from settings.
                    JGOLocale locale = ((JGOLocaleSettings) fmtTxt.localeSettings).currentLocale();
                    // The formatter is given the call's own context, not the target that was used
                    // for the key lookup.
                    return fmtTxt.formatter.formatText(template, params, locale, context);
                }
        }
    }
}
