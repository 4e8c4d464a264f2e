package com.calreren.sdk.jslite;

import kotlin.jvm.functions.Function0;

/** Parses a JsUrl's href with ktor, on the first read of a part. */
public final class JGOJsURL$parsed$2 implements Function0<io.ktor.http.f0_2> {
    private final JsUrl url;

    public JGOJsURL$parsed$2(JsUrl url) {
        this.url = url;
    }

    @Override
    public io.ktor.http.f0_2 invoke() {
        return new io.ktor.http.f0_2(io.ktor.http.URLUtilsKt.Url(url.href));
    }
}
