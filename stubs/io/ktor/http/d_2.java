// Stand-in for R8's short name of ktor-http's io.ktor.http.ContentType.Image: a = Any ("image/*").
package io.ktor.http;

public final class d_2 {
    public static final ContentType a = ContentType.Image.INSTANCE.getAny();
}
