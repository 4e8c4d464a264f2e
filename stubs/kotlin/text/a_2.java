// Stand-in for R8's short name of Kotlin's kotlin.text.Charsets.
package kotlin.text;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
}
