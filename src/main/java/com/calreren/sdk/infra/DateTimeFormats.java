/*
 * Turns a format description into a FormatSpec. When b0_2.M returns a map for the format, its
 * dateStyle, timeStyle and individual component keys choose a LocaleFormat. Otherwise a non-blank
 * string becomes a PhpFormat pattern. Anything else falls back to the locale default from
 * forLocale. All value lookups compare case-insensitively and treat unknown values as absent
 * rather than failing.
 */
package com.calreren.sdk.infra;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DateTimeFormats {
    public static final DateTimeFormats INSTANCE = new DateTimeFormats();

    /**
     * Only an English language code, in any letter case, gets the fixed pattern "F j, Y, g:i a".
     * Every other language uses LocaleFormat.DEFAULT; only the language field is read.
     */
    public static FormatSpec forLocale(JGOLocale locale) {
        FormatSpec format;
        if (kotlin.text.StringsKt.equals("en", locale.language, true)) {
            format = new PhpFormat("F j, Y, g:i a");
        } else {
            format = LocaleFormat.DEFAULT;
        }
        return format;
    }

    public static FormatSpec parseFormat(String format, JGOLocale locale) {
        com.bugsnag.android.b0_2 coercion = com.bugsnag.android.b0_2.n;
        Map valueMap = com.bugsnag.android.b0_2.M(format);
        if (valueMap != null) {
            String dateStyleValue = com.bugsnag.android.b0_2.Q(coercion, valueMap.get("dateStyle"));
            // A linear search over the Granularity enum: the first value whose JSON value equals
            // dateStyle, ignoring case, wins. A missing or unknown dateStyle leaves findDateStyle
            // null.
            JGODateTimeFormat$LocaleFormat$Granularity[] values = JGODateTimeFormat$LocaleFormat$Granularity.values();
            JGODateTimeFormat$LocaleFormat$Granularity findDateStyle = null;
            int i = 0;
            while (i < values.length) {
                JGODateTimeFormat$LocaleFormat$Granularity next = values[i];
                if (kotlin.text.StringsKt.equals(next.getJsonValue(), dateStyleValue, true)) {
                    findDateStyle = next;
                    break;
                }
                i += 1;
            }
            String timeStyleValue = com.bugsnag.android.b0_2.Q(coercion, valueMap.get("timeStyle"));
            JGODateTimeFormat$LocaleFormat$Granularity[] values2 = JGODateTimeFormat$LocaleFormat$Granularity.values();
            JGODateTimeFormat$LocaleFormat$Granularity findTimeStyle = null;
            int j = 0;
            while (j < values2.length) {
                JGODateTimeFormat$LocaleFormat$Granularity next2 = values2[j];
                if (kotlin.text.StringsKt.equals(next2.getJsonValue(), timeStyleValue, true)) {
                    findTimeStyle = next2;
                    break;
                }
                j += 1;
            }
            DateTimeStyle style;
            // Both styles recognised give DateAndTime, and one gives the matching single-part
            // format. Individual components are consulted only when neither style is recognised.
            // For example, a recognised dateStyle with an unrecognised timeStyle yields
            // DateOnlyFormat and ignores the component keys.
            if (findDateStyle != null && findTimeStyle != null) {
                style = new DateAndTime(findDateStyle, findTimeStyle);
            } else if (findDateStyle != null) {
                style = new DateOnlyFormat(findDateStyle);
            } else if (findTimeStyle != null) {
                style = new TimeOnlyFormat(findTimeStyle);
            } else {
                // Collect every individual component whose key is present with a known value
                LinkedHashMap componentsByJsonKey = DateTimeComponentIndex.componentsByJsonKey;
                ArrayList components = new ArrayList<>();
                // Each key in the index maps to its candidate components. A key whose value
                // matches none of them contributes nothing, and keys are visited in the
                // LinkedHashMap's insertion order.
                for (Map.Entry entry : (Set<Map.Entry>) componentsByJsonKey.entrySet()) {
                    String key = (String) entry.getKey();
                    List candidates = (List) entry.getValue();
                    String jsonValue = com.bugsnag.android.b0_2.Q(coercion, valueMap.get(key));
                    DateTimeComponent component = null;
                    if (jsonValue != null) {
                        for (Object candidate : (Iterable) candidates) {
                            if (kotlin.text.StringsKt.equals(((DateTimeComponent) candidate).getJsonValue(), jsonValue, true)) {
                                component = (DateTimeComponent) candidate;
                                break;
                            }
                        }
                    }
                    if (component != null) {
                        components.add(component);
                    }
                }
                // Duplicates collapse in the set. An empty set becomes null, so a map with no
                // recognised keys falls through to DateTimeStyle.DEFAULT instead of an empty
                // Components.
                Set set = kotlin.collections.CollectionsKt.toSet(components);
                if (set.isEmpty()) {
                    set = null;
                }
                style = set != null ? new Components(set) : null;
            }
            if (style == null) {
                style = DateTimeStyle.DEFAULT;
            }
            return new LocaleFormat(style);
        }
        // Reached only when no map came back. A blank or missing string is treated like no format
        // at all.
        String pattern = com.bugsnag.android.b0_2.Q(coercion, format);
        if (pattern != null && !kotlin.text.StringsKt.isBlank(pattern)) {
            return new PhpFormat(pattern);
        }
        return forLocale(locale);
    }
}
