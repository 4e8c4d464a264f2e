// Stand-in for R8's short name of ktor-http's io.ktor.http.ContentType.Text: a = Any ("text/*").
package io.ktor.http;

public final class e_2 {
    public static final ContentType a = ContentType.Text.INSTANCE.getAny();
}
