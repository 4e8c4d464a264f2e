// Stand-in for R8's short name of Kotlin's kotlin.text.StringsKt (number parsing); each member
// hands on to the standard library.
package kotlin.text;

public final class m_2 {
    public static Long v(int radix, String text) { return StringsKt.toLongOrNull(text, radix); }

    public static Long w(String text) { return StringsKt.toLongOrNull(text); }
    public static Integer u(String text) { return StringsKt.toIntOrNull(text); }
}
