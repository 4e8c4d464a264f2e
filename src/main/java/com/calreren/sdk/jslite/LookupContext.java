package com.calreren.sdk.jslite;

/**
 * The services that JsLite's special functions run with; a key sort compares keys with its
 * operators.
 */
public final class LookupContext {
    public final ValueOperations operators;

    public LookupContext(ValueOperations operators) {
        this.operators = operators;
    }
}
