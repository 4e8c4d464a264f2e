/*
 * Defines a lookup failure as a throwable that carries only a message and no stack trace.
 * JGOJsLookupChain catches it to move on to the next resolver. IDENTIFIER_NOT_FOUND is a single
 * shared instance that can be thrown repeatedly.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.util.NoStackTraceThrowable;

public final class JGOJsLookupError extends NoStackTraceThrowable {
    public static final JGOJsLookupErrorCompanion Companion = new JGOJsLookupErrorCompanion();
    public static final JGOJsLookupError IDENTIFIER_NOT_FOUND = new JGOJsLookupError("Identifier or property not found");
    private final String message;

    public JGOJsLookupError(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
