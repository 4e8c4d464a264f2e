// Stand-in for kotlin-stdlib string functions under their R8 short name (kotlin.text.StringsKt).
package kotlin.text;

public final class o_2 {
    public static int V(CharSequence s, String string, int startIndex, int mask) { return StringsKt.lastIndexOf(s, string, StringsKt.getLastIndex(s), false); }
    public static String a0(String s, String prefix) { return StringsKt.removePrefix(s, prefix); }
}
