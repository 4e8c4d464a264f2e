// Stand-in for R8's short name of Kotlin's kotlin.text.StringsKt (chunked); hands on to the
// standard library.
package kotlin.text;

import java.util.ArrayList;

public final class q_2 {
    public static ArrayList u0(String text) { return new ArrayList(StringsKt.chunked(text, 2)); }
}
