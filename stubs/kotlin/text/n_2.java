// Stand-in for R8's short name of Kotlin's kotlin.text.StringsKt (string functions); each member
// hands on to the standard library.
package kotlin.text;

import java.util.Comparator;

import kotlin.jvm.internal.StringCompanionObject;

public final class n_2 {
    public static boolean A(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }

    public static Comparator B() { return StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE); }

    public static boolean C(CharSequence text) { return StringsKt.isBlank(text); }

    public static boolean J(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }

    public static byte[] y(String text) { return StringsKt.encodeToByteArray(text); }

    public static boolean z(String text, String suffix, boolean ignoreCase) { return StringsKt.endsWith(text, suffix, ignoreCase); }
    public static String G(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }
    public static String H(String text, String oldValue, String newValue) { return StringsKt.replaceFirst(text, oldValue, newValue, false); }
}
