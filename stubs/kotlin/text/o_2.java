// Stand-in for R8's short name of Kotlin's kotlin.text.StringsKt (CharSequence functions); each
// member hands on to the standard library. A trailing int is the mask of defaulted arguments.
package kotlin.text;

import java.util.List;

public final class o_2 {
    public static int U(CharSequence text, char c, int startIndex, int mask) { return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false); }
    public static boolean K(CharSequence text, CharSequence other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }

    public static boolean L(CharSequence text, char c) { return StringsKt.contains(text, c, false); }

    public static int R(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) { return StringsKt.indexOf(text, c, startIndex, ignoreCase); }

    public static String X(String text, int length, char padChar) { return StringsKt.padStart(text, length, padChar); }

    public static List g0(CharSequence text, String[] delimiters, int limit, int mask) { return StringsKt.split(text, delimiters, false, limit); }

    public static CharSequence r0(CharSequence text) { return StringsKt.trim(text); }

    public static int V(CharSequence text, String string, int startIndex, int mask) { return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false); }

    public static String a0(String text, String prefix) { return StringsKt.removePrefix(text, prefix); }

    public static int S(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) { return StringsKt.indexOf(text, string, startIndex, ignoreCase); }

    public static int O(CharSequence text) { return StringsKt.getLastIndex(text); }

    public static boolean h0(CharSequence text, char c) { return StringsKt.startsWith(text, c, false); }

    public static boolean M(CharSequence text, char c) { return StringsKt.endsWith(text, c, false); }

    public static String l0(String text, String delimiter, String missingDelimiterValue) { return StringsKt.substringAfter(text, delimiter, missingDelimiterValue); }

    public static String p0(String text, String delimiter) { return StringsKt.substringBefore(text, delimiter, text); }
}
