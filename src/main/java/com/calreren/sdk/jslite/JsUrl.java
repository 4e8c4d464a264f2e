/*
 * Exposes a URL string to scripts as a read-only object with origin, protocol, search, hostname,
 * username, hash, host, href, port, searchParams and password properties. The string is stored
 * unchanged and parsed with Ktor's Url only on the first property read that needs it, and that one
 * parse is reused afterwards. Names outside that set read as null.
 */
package com.calreren.sdk.jslite;

/**
 * Script-facing URL whose parts are read from the lazily parsed href.
 */
public final class JsUrl implements SessionInfo {
    public static final JsUrlCompanion Companion = new JsUrlCompanion();
    public final String href;
    /**
     * Lazy, so a malformed href throws on the first property read that parses it, not in the
     * constructor.
     */
    public final kotlin.Lazy parsedDelegate;

    public JsUrl(String href) {
        this.href = href;
        this.parsedDelegate = kotlin.LazyKt.lazy(() -> io.ktor.http.URLUtilsKt.Url(this.href));
    }

    public final io.ktor.http.Url getParsed() {
        return (io.ktor.http.Url) this.parsedDelegate.getValue();
    }

    @Override
    public Object getProperty(com.calreren.sdk.parsers.ParserState receiver, String name) {
        switch (name) {
            case "origin":
                return getParsed().getProtocol().getName() + "://" + io.ktor.http.URLUtilsKt.getHostWithPort(getParsed());
            case "protocol":
                return getParsed().getProtocol().getName();
            case "search":
                // The query is re-encoded from the parsed parameters rather than copied from href,
                // so its text can differ from the original.
                String search = io.ktor.http.HttpUrlEncodedKt.formUrlEncode(getParsed().getParameters());
                if (kotlin.text.StringsKt.isBlank(search)) {
                    search = null;
                }
                if (search != null) {
                    return "?".concat(search);
                }
                return "";
            case "hostname":
                return getParsed().getHost();
            case "username":
                String username = getParsed().getUser();
                return username != null ? username : "";
            case "hash":
                // Like search, hash gets a leading # only when a fragment is present.
                String fragment = getParsed().getFragment();
                if (fragment == null || fragment.isEmpty()) {
                    return "";
                }
                return "#" + fragment;
            case "host":
                // getHostWithPort gives the host together with its port in a single string.
                return io.ktor.http.URLUtilsKt.getHostWithPort(getParsed());
            case "href":
                // Returns the stored string, never a re-serialized form of the parsed URL.
                return this.href;
            case "port":
                // Returns Ktor's port number, not a string.
                return getParsed().getPort();
            case "searchParams":
                // Each read wraps the parsed parameters in a new SearchParams object.
                return new SearchParams(getParsed().getParameters());
            case "password":
                String password = getParsed().getPassword();
                return password != null ? password : "";
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        // Printing yields the original href.
        return this.href;
    }
}
