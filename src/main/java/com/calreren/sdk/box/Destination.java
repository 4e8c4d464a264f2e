/*
 * Value object describing an HTTP request target: URL, method, optional POST body and headers,
 * with equality and hashing over all four fields.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

import java.util.Map;

public final class Destination {
    public final String url;
    public final com.calreren.sdk.network.JGOHttp.Method method;
    public final String postData;
    public final Map headers;

    public Destination(String url, com.calreren.sdk.network.JGOHttp.Method method, String postData, Map headers) {

        super();
        // Only method and headers are checked. url and postData may be null, and equals and
        // hashCode treat null as equal to null.
        Preconditions2.checkNotNullParameter(method, "method");
        Preconditions2.checkNotNullParameter(headers, "headers");
        this.url = url;
        this.method = method;
        this.postData = postData;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof Destination)) {
            return false;
        }

        Destination destination = (Destination)other;
        if(!Preconditions2.areEqual(this.url, destination.url)) {
            return false;
        }

        if(this.method != destination.method) {
            return false;
        }

        if(!Preconditions2.areEqual(this.postData, destination.postData)) {
            return false;
        }

        // Headers are compared by map contents, so two maps with the same entries match whatever
        // their implementation or iteration order.
        return Preconditions2.areEqual(this.headers, destination.headers);
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier fold in field order, with 0 for a null url or postData, which
        // keeps it consistent with equals.
        int result = (((this.url == null ? 0 : this.url.hashCode()) * 0x1F + this.method.hashCode()) * 0x1F + (this.postData == null ? 0 : this.postData.hashCode())) * 0x1F;
        return result + this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return "Destination(url=" + this.url + ", method=" + this.method + ", postData=" + this.postData + ", headers=" + this.headers + ')';
    }
}
