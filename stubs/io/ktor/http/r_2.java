// Stand-in for R8's short name of ktor-http's URL helpers (URLUtilsKt, HttpUrlEncodedKt; b is Url(text)); each
// member hands on to ktor-http.
package io.ktor.http;

public final class r_2 {
    public static String f(f0_2 url) { return URLUtilsKt.getHostWithPort(url.url); }
    public static String d(y_2 parameters) { return HttpUrlEncodedKt.formUrlEncode(parameters.parameters); }
    public static f0_2 b(String text) { return new f0_2(URLUtilsKt.Url(text)); }
}
