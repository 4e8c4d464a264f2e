/*
 * Wraps Ktor Parameters so scripts can read has, get, getAll, entries and keys. Each of these
 * properties yields a SearchParamsMethod bound to this object, which does the work when called.
 */
package com.calreren.sdk.jslite;

/**
 * Exposes URL query parameters to scripts through has/get/getAll/entries/keys.
 */
public final class SearchParams implements SessionInfo {
    public final io.ktor.http.Parameters params;

    public SearchParams(io.ktor.http.Parameters parameters) {
        this.params = parameters;
    }

    @Override
    public Object getProperty(com.calreren.sdk.parsers.ParserState receiver, String name) {
        // Each read makes a new callable whose kind number must match the cases in
        // SearchParamsMethod.call. Other names read as null.
        switch (name) {
            case "entries":
                return new SearchParamsMethod(this, 3);
            case "getAll":
                return new SearchParamsMethod(this, 2);
            case "get":
                return new SearchParamsMethod(this, 1);
            case "has":
                return new SearchParamsMethod(this, 0);
            case "keys":
                return new SearchParamsMethod(this, 4);
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        // The encoding has no leading "?", unlike JsUrl's search property.
        return io.ktor.http.HttpUrlEncodedKt.formUrlEncode(this.params);
    }
}
