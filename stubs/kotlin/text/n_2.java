// Stand-in for kotlin-stdlib string functions under their R8 short name (kotlin.text.StringsKt).
package kotlin.text;

public final class n_2 {
    public static boolean A(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    public static boolean C(CharSequence s) { return StringsKt.isBlank(s); }
    public static boolean J(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean z(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
}
