// Stand-in for an R8 short name of a shared hash step that R8 placed in Compose's lazy-grid
// package: (accumulator + text's hash) * multiplier, as a Kotlin data class's hashCode folds it.
package androidx.compose.foundation.lazy.grid;

public final class t_2 {
    public static int h(String text, int accumulator, int multiplier) { return (accumulator + text.hashCode()) * multiplier; }
    public static String p(String first, String second, char last) { return first + second + last; }
    public static String m(String a, int b, String c, int d, String e) { return a + b + c + d + e; }
}
