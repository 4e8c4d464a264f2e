/*
 * Immutable HTTP response value holding a body that may be null and required Ktor headers, exposed
 * through HttpMessage, with value equality over both fields.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.ui.Preconditions2;

public final class HttpResponse implements io.ktor.http.HttpMessage {
    public final Object body;
    public final io.ktor.http.Headers headers;

    public HttpResponse(Object body, io.ktor.http.Headers headers) {
        Preconditions2.checkNotNullParameter(headers, "headers");
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final io.ktor.http.Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponse)) {
            return false;
        }
        HttpResponse response = (HttpResponse) obj;
        if (!Preconditions2.areEqual(this.body, response.body)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.headers, response.headers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null body hashes as 0, and the result is body hash * 31 + headers hash, which covers
        // the same two fields that equals compares.
        int hashCode;
        Object obj = this.body;
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        return this.headers.hashCode() + ((hashCode * 31) + 0);
    }

    @Override
    public final String toString() {
        // The text form is labelled Response, not HttpResponse.
        return "Response(body=" + this.body + ", headers=" + this.headers + ")";
    }
}
