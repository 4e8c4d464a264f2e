// Stand-in for R8's short name of ktor-http's io.ktor.http.Url: its parts, read from the ktor Url
// it wraps (a the protocol, b the host, e the query parameters, f the fragment, g the user, h the
// password, k the encoded path (lazily), a() the port).
package io.ktor.http;

public final class f0_2 {
    public final Url url;
    public final Protocol a;
    public final String b;
    public final y_2 e;
    public final String f;
    public final String g;
    public final String h;
    public final kotlin.Lazy k;

    public f0_2(Url url) {
        this.url = url;
        this.a = new Protocol(url.getProtocol().getName());
        this.b = url.getHost();
        this.e = new y_2(url.getParameters());
        this.f = url.getFragment();
        this.g = url.getUser();
        this.h = url.getPassword();
        this.k = kotlin.LazyKt.lazy(url::getEncodedPath);
    }

    public int a() { return url.getPort(); }

    @Override
    public String toString() { return url.toString(); }

    /** io.ktor.http.URLProtocol: a is its name. */
    public static final class Protocol {
        public final String a;

        public Protocol(String name) { this.a = name; }
    }
}
