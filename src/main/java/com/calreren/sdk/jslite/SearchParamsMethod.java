/*
 * Runs one SearchParams query method on the wrapped Ktor parameters, chosen by kind: 0 has, 1 get,
 * 2 getAll, 3 entries, and the default covers keys and any other value.
 */
package com.calreren.sdk.jslite;

import java.util.List;

public final class SearchParamsMethod implements JsCallable {
    public final SearchParams searchParams;
    public final int kind;

    public SearchParamsMethod(SearchParams searchParams, int kind) {
        this.searchParams = searchParams;
        this.kind = kind;
    }

    @Override
    public Object call(com.calreren.sdk.parsers.ParserState receiver, List args) {
        switch (kind) {
            case 0:
                final SearchParams searchParams = this.searchParams;
                // has, get and getAll need at least one argument and throw
                // IllegalArgumentException without one.
                ArgsValidator.requireArgCount(1, args);
                // The name goes through String.valueOf, so a number 5 looks up "5" and a null
                // argument looks up "null".
                return searchParams.params.contains(String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0)));
            case 1:
                final SearchParams searchParams2 = this.searchParams;
                ArgsValidator.requireArgCount(1, args);
                // Ktor returns the first value for the name, or null when the name is absent.
                return searchParams2.params.get(String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0)));
            case 2:
                final SearchParams searchParams3 = this.searchParams;
                ArgsValidator.requireArgCount(1, args);
                return searchParams3.params.getAll(String.valueOf(kotlin.collections.CollectionsKt.getOrNull(args, 0)));
            case 3:
                final SearchParams searchParams4 = this.searchParams;
                // Returns Ktor's entry set, where each name maps to its list of values.
                return searchParams4.params.entries();
            default:
                // Covers kind 4, keys, and any other kind, returning the parameter names.
                final SearchParams searchParams5 = this.searchParams;
                return searchParams5.params.names();
        }
    }
}
