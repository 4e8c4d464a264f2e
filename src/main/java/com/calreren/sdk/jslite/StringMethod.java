/*
 * Implements JS string methods as one callable that binds a receiver string and a kind number
 * chosen by `StringPropertyResolver`. `call` switches on kind and reads arguments by position,
 * treating a missing argument as null. Numeric arguments come from `b0_2.K`, with a default when
 * it yields null. Text arguments go through `String.valueOf`, so a missing search string becomes
 * the text "null". Every match is case-sensitive, and case mapping uses `Locale.ROOT` so results
 * do not depend on the device locale.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CharUtils;

import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

public final class StringMethod implements JsCallable {

    /**
     * Values 0 to 14 select a case; any other value, such as the 15 the resolver passes, runs
     * replaceAll.
     */
    public final int kind;
    public final String text;

    public StringMethod(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object call(ParserState state, List<?> args) {
        switch (kind) {
            // Handles both slice and substring with slice rules. For "hello", a start of -3
            // becomes 2 and the result is "llo".
            case 0/*"slice", "substring"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                Object arg0 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                Integer number = com.bugsnag.android.b0_2.K(arg0);
                int start = number != null ? number.intValue() : 0;
                // The start ends up in 0..length: a negative value counts from the end once and
                // stops at 0, and a large value stops at length.
                if (start < 0) {
                    start += text.length();
                    if (start < 0) start = 0;
                }
                if (start > text.length()) {
                    start = text.length();
                }

                Object arg1 = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                number = com.bugsnag.android.b0_2.K(arg1);
                int end = number != null ? number.intValue() : text.length();
                if (end < 0) end += text.length();
                // The end counts from the end when negative and is clamped to start..length, so an
                // end before start yields "" rather than throwing. For "hello" with 1 and -1, the
                // end becomes 4 and the result is "ell".
                end = Preconditions2.coerceIn(end, start, text.length());

                return value.substring(start, end);
            }
            case 1/*"split"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                Object one = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                String delimiter = one != null ? one.toString() : null;
                if (delimiter == null) {
                    // Without a separator, the whole string is the single element, returned as an
                    // array rather than a list.
                    return new String[]{ value };
                } else if (Preconditions2.areEqual(delimiter, "")) {
                    // An empty separator splits into single chars boxed into a `Character` array,
                    // so a surrogate pair becomes two elements.
                    char[] chars = value.toCharArray();
                    Preconditions2.checkNotNullExpressionValue(chars, "toCharArray(...)");
                    Character[] characters = new Character[chars.length];
                    int i = 0;
                    for (int length = chars.length; i < length; ++i) {
                        characters[i] = chars[i];
                    }
                    return characters;
                } else {
                    Object arg1 = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                    Integer limitArg = com.bugsnag.android.b0_2.K(arg1);
                    Integer limit = null;
                    if (limitArg != null) {
                        int requested = limitArg;
                        // A negative limit is treated as 0, which yields an empty list below.
                        limit = requested < 0 ? 0 : requested;
                    }
                    // A limit of zero yields no parts; no limit splits everything
                    if (limit == null || limit.intValue() != 0) {
                        // The separator is matched as literal text. The 0 passed here means no
                        // limit, and the requested limit is applied afterwards by truncation.
                        List<?> parts = kotlin.text.StringsKt.split(value, new String[]{ delimiter }, false, 0);
                        if (limit != null && limit.intValue() < parts.size()) {
                            // For example, "a,b,c" split on "," with limit 2 gives parts a, b, c
                            // and returns the first two.
                            return parts.subList(0, limit.intValue());
                        }
                        return parts;
                    }
                    return EmptyList.INSTANCE;
                }
            }
            case 2/*"toLowerCase"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                Locale locale = Locale.ROOT;
                return value.toLowerCase(locale);
            }
            case 3/*"toUpperCase"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                Locale locale = Locale.ROOT;
                return value.toUpperCase(locale);
            }
            case 4/*"trim"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                // Strips chars on both ends that the Kotlin whitespace test accepts.
                return kotlin.text.StringsKt.trim(value).toString();
            }
            case 5/*"trimStart"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                Preconditions2.checkNotNullParameter(value, "<this>");
                // Stays empty when every char is whitespace, so an all-blank string trims to "".
                CharSequence trimmed = "";
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    if (!CharUtils.isWhitespace(value.charAt(i))) {
                        // The first non-whitespace char starts the kept suffix.
                        trimmed = value.subSequence(i, value.length());
                        break;
                    }
                }
                return trimmed.toString();
            }
            case 6/*"trimEnd"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                Preconditions2.checkNotNullParameter(value, "<this>");
                CharSequence trimmed = "";
                // Scans backwards; the last non-whitespace char ends the kept prefix. For "ab  ",
                // that keeps indices 0 and 1.
                for (int i = value.length() - 1; i >= 0; i--) {
                    if (!CharUtils.isWhitespace(value.charAt(i))) {
                        trimmed = value.subSequence(0, i + 1);
                        break;
                    }
                }
                return trimmed.toString();
            }
            case 7/*"startsWith"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                // `String.valueOf` turns a missing argument into "null", so startsWith() tests for
                // that text.
                String prefix = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                return kotlin.text.StringsKt.startsWith(value, prefix, false);
            }
            case 8/*"endsWith"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                String suffix = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                return kotlin.text.StringsKt.endsWith(value, suffix, false);
            }
            case 9/*"indexOf"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                String search = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                Object arg1 = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                Integer number = com.bugsnag.android.b0_2.K(arg1);
                int fromIndex = number != null ? number.intValue() : 0;
                // `fromIndex` defaults to 0; a negative start searches from 0, and -1 means no
                // match.
                return kotlin.text.StringsKt.indexOf(value, search, fromIndex, false);
            }
            case 10/*"lastIndexOf"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                String search = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                Object arg1 = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                int fromIndex;
                Integer number = com.bugsnag.android.b0_2.K(arg1);
                // The default start is the last index, so the backward search covers the whole
                // string.
                fromIndex = number != null ? number.intValue() : kotlin.text.StringsKt.getLastIndex(value);
                return kotlin.text.StringsKt.lastIndexOf(value, search, fromIndex, false);
            }
            case 11/*"includes"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                String search = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                Object arg1 = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                Integer number = com.bugsnag.android.b0_2.K(arg1);
                int fromIndex = number != null ? number.intValue() : 0;
                // The same search as indexOf, reduced to a Boolean.
                return kotlin.text.StringsKt.indexOf(value, search, fromIndex, false) >= 0;
            }
            case 12/*"padStart"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                Object lengthArg = kotlin.collections.CollectionsKt.getOrNull(args, 0);

                Integer number = com.bugsnag.android.b0_2.K(lengthArg);
                // The length is 0 when `b0_2.K` yields null, which leaves the text unpadded.
                int maxLength = number != null ? number.intValue() : 0;

                String padText = java.util.Objects.toString(kotlin.collections.CollectionsKt.getOrNull(args, 1), "");
                // Only the first char of the pad argument is used, and an empty or missing one
                // pads with a space. For example, "ab" padded to 5 with "xy" gives "xxxab".
                Character chr = padText.length() == 0 ? null : padText.charAt(0);
                char fillChar = chr != null ? chr : ' ';
                CharSequence rhs = kotlin.text.StringsKt.padStart(value, maxLength, fillChar);
                return rhs.toString();
            }
            case 13/*"padEnd"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                Object lengthArg = kotlin.collections.CollectionsKt.getOrNull(args, 0);

                Integer number = com.bugsnag.android.b0_2.K(lengthArg);
                int maxLength = number != null ? number.intValue() : 0;

                String padText = java.util.Objects.toString(kotlin.collections.CollectionsKt.getOrNull(args, 1), "");
                Character chr = padText.length() == 0 ? null : padText.charAt(0);
                char fillChar = chr != null ? chr : ' ';
                Preconditions2.checkNotNullParameter(value, "<this>");
                // A negative target length throws, the same rule the library padStart applies.
                if (maxLength < 0) {
                    throw new IllegalArgumentException(
                        "Desired length " + maxLength + " is less than zero.");
                }
                // Text already at or beyond the target length is returned whole.
                if (maxLength <= value.length()) {
                    return value.subSequence(0, value.length()).toString();
                }
                StringBuilder sb = new StringBuilder(maxLength);
                sb.append(((CharSequence) value));
                int it = 1;
                // Appends exactly maxLength minus the text length in fill chars. For example, "ab"
                // padded to 5 with x adds three and gives "abxxx".
                int length = maxLength - value.length();
                if (length >= 1) {
                    while (true) {
                        sb.append(fillChar);
                        if (it == length) break;
                        ++it;
                    }
                }
                return sb.toString();
            }
            case 14/*"replace"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                String search = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                String replacement = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 1));
                // Replaces only the first occurrence, matching the search as literal text rather
                // than a pattern; missing arguments become "null".
                return kotlin.text.StringsKt.replaceFirst(value, search, replacement, false);
            }
            default/*"replaceAll"*/: {
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                String value = text;
                String search = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                String replacement = String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 1));
                // Replaces every non-overlapping occurrence, scanning left to right, with the same
                // literal matching.
                return kotlin.text.StringsKt.replace(value, search, replacement, false);
            }
        }
    }
}
