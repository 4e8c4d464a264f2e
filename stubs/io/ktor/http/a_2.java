// Stand-in for R8's short name of ktor-http's io.ktor.http.CodecsKt (URL coding); hands on to
// ktor-http. The int is the mask of defaulted arguments (start and end).
package io.ktor.http;

import java.nio.charset.Charset;

public final class a_2 {
    public static String d(String text, Charset charset, int mask) { return CodecsKt.decodeURLPart(text, 0, text.length(), charset); }
    public static String f(String text, boolean spaceToPlus) { return CodecsKt.encodeURLParameter(text, spaceToPlus); }
}
