/*
 * A parsed URI value: scheme, host, fragment and the full text are kept as given, and the query
 * string is split into an insertion-ordered map when the object is built. equals and hashCode both
 * cover all five fields, so two instances built from the same parts compare equal and hash alike.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.SdkUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JGOUri {

    public final String scheme;
    public final String host;
    public final Map query;

    public final String fragment;
    public final String uri;

    /**
     * The query is parsed once here, so later reads of query need no parsing.
     */
    public JGOUri(String scheme, String host, String query, String fragment, String uri) {
        LinkedHashMap queryMap = SdkUtils.parseQueryParams(query);
        this.scheme = scheme;
        this.host = host;
        this.query = queryMap;
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final String toString() {
        return "JGOUri(scheme=" + this.scheme + ", " + "host=" + this.host + ", query=" + this.query + ", fragment=" + this.fragment + ", uri=" + this.uri + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JGOUri)) {
            return false;
        } else {
            JGOUri that = (JGOUri) other;
            if (!Preconditions2.areEqual(this.scheme, that.scheme)) {
                return false;
            } else if (!Preconditions2.areEqual(this.host, that.host)) {
                return false;
            } else if (!Preconditions2.areEqual(this.query, that.query)) {
                return false;
            } else if (!Preconditions2.areEqual(this.fragment, that.fragment)) {
                return false;
            } else {
                return Preconditions2.areEqual(this.uri, that.uri);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.scheme == null ? 0 : this.scheme.hashCode();
        result = result * 31 + (this.host == null ? 0 : this.host.hashCode());
        // query and uri are hashed without null checks, so hashCode needs both to be non-null.
        result = result * 31 + this.query.hashCode();
        result = result * 31 + (this.fragment == null ? 0 : this.fragment.hashCode());
        result = result * 31 + this.uri.hashCode();
        return result;
    }
}
