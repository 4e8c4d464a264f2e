package com.calreren.sdk.jslite;

import kotlin.jvm.functions.Function0;

/** The message of a failure that strict mode logs as a warning. */
public final class JGOJsLiteVisitorDelegate$fail$1 implements Function0<String> {
    private final String message;

    public JGOJsLiteVisitorDelegate$fail$1(String message) {
        this.message = message;
    }

    @Override
    public String invoke() {
        return message;
    }
}
