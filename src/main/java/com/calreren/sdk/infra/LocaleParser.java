/*
 * Parses locale strings into JGOLocale values and picks the best supported tag for a list of
 * preferred locales. parseTag splits on "-" when present, otherwise on "_", and matchLocale runs
 * parseTag over every supported tag before comparing them against each preference in turn.
 */
package com.calreren.sdk.infra;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import com.calreren.sdk.ui.Preconditions2;
import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class LocaleParser {
    public static JGOLocale parseTag(String str) {
        List tokens;
        Preconditions2.checkNotNullParameter(str, "str");

        // A hyphen takes precedence, so "en_US-x" splits into language "en_US" and country "x".
        if (kotlin.text.StringsKt.contains(str, "-", false)) {
            List parts = kotlin.text.StringsKt.split(str, new String[]{"-"}, false, 0);
            // Drop trailing empty parts
            tokens = EmptyList.INSTANCE;
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // After previous() returns the last non-empty element, nextIndex() is its
                        // index, so take keeps everything up to it: "en-US-" becomes ["en", "US"].
                        tokens = kotlin.collections.CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }

            // Input with no non-empty part, such as "-", or with a blank first part, such as
            // "-US", gives null.
            if (tokens.isEmpty() || kotlin.text.StringsKt.isBlank((CharSequence) tokens.get(0))) {
                return null;
            }

            // Parts after the third are dropped: "a-b-c-d" gives language "a", country "b" and
            // variant "c".
            if (tokens.size() > 2) {
                return new JGOLocale((String) tokens.get(0), (String) tokens.get(1), (String) tokens.get(2));
            }

            if (tokens.size() > 1) {
                return new JGOLocale((String) tokens.get(0), (String) tokens.get(1), 4);
            }

            if (tokens.size() == 1) {
                return new JGOLocale((String) tokens.get(0), null, 6);
            }
        } else {
            if (kotlin.text.StringsKt.contains(str, "_", false)) {
                List parts = kotlin.text.StringsKt.split(str, new String[]{"_"}, false, 0);
                // Drop trailing empty parts
                tokens = EmptyList.INSTANCE;
                if (!parts.isEmpty()) {
                    ListIterator iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            tokens = kotlin.collections.CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                // Same trimming and size rules as the hyphen branch, with every failure falling
                // through to null: "de_DE" gives ("de", "DE", "").
                if (!tokens.isEmpty() && !kotlin.text.StringsKt.isBlank((CharSequence) tokens.get(0))) {
                    if (tokens.size() > 2) {
                        return new JGOLocale((String) tokens.get(0), (String) tokens.get(1), (String) tokens.get(2));
                    }

                    if (tokens.size() > 1) {
                        return new JGOLocale((String) tokens.get(0), (String) tokens.get(1), 4);
                    }

                    if (tokens.size() == 1) {
                        return new JGOLocale((String) tokens.get(0), null, 6);
                    }
                }

                return null;
            }

            if (kotlin.text.StringsKt.isBlank(str)) {
                return null;
            }

            // A string with neither separator becomes a language-only locale, so "fr" gives ("fr",
            // "", ""), while "" or "  " give null.
            return new JGOLocale(str, null, 6);
        }

        return null;
    }

    public static String matchLocale(List preferredLocales, List supportedTags) {
        Preconditions2.checkNotNullParameter(preferredLocales, "preferredLocales");
        Preconditions2.checkNotNullParameter(supportedTags, "supportedTags");

        // Pairs each parsed locale with its original tag so a match can return the tag exactly as
        // supplied.
        List supportedWithLocales = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) supportedTags, 10));

        for (String supportedTag : (List<String>) supportedTags) {
            JGOLocale locale = parseTag(supportedTag);
            // Every supported tag must parse; a blank one yields null here and is rejected by this
            // check before any matching starts.
            Preconditions2.checkNotNull(locale);
            supportedWithLocales.add(new Pair(locale, supportedTag));
        }

        // Preferences are tried in order, each through all three passes, so a same-language match
        // for the first preference beats an exact match for the second.
        for (JGOLocale preference : (List<JGOLocale>) preferredLocales) {
            // Exact match
            Pair pair = null;
            for (Object candidate : supportedWithLocales) {
                if (Preconditions2.areEqual(((Pair) candidate).getFirst(), preference)) {
                    pair = (Pair) candidate;
                    break;
                }
            }

            if (pair != null) {
                return (String) pair.getSecond();
            }

            // Supported tag without a country in the same language
            for (Object candidate : supportedWithLocales) {
                JGOLocale locale = (JGOLocale) ((Pair) candidate).getFirst();
                // Preference fr-CA against ["en", "fr-FR", "fr"] has no exact match and returns
                // "fr" here; against ["en", "fr-FR"] this pass finds nothing and the next one
                // returns "fr-FR".
                if (kotlin.text.StringsKt.isBlank(locale.country) && Preconditions2.areEqual(locale.language, preference.language)) {
                    pair = (Pair) candidate;
                    break;
                }
            }

            if (pair != null) {
                return (String) pair.getSecond();
            }

            // Any supported tag in the same language
            for (Object candidate : supportedWithLocales) {
                if (Preconditions2.areEqual(((JGOLocale) ((Pair) candidate).getFirst()).language, preference.language)) {
                    pair = (Pair) candidate;
                    break;
                }
            }

            if (pair != null) {
                return (String) pair.getSecond();
            }
        }

        // When no preference shares a language with any supported tag, the last supported tag is
        // the fallback, giving "fr" for preference de-DE and ["en", "fr"]; an empty supportedTags
        // makes Kotlin's last throw NoSuchElementException.
        return (String) kotlin.collections.CollectionsKt.last(supportedTags);
    }
}
