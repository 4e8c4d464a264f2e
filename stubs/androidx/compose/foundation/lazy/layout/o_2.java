// Stand-in for an R8 short name of an outlined StringBuilder start (text, number, text) that R8
// placed in Compose's lazy-layout package.
package androidx.compose.foundation.lazy.layout;

public final class o_2 {
    public static StringBuilder c(String start, int number, String end) { return new StringBuilder(start).append(number).append(end); }
}
