/*
 * Unchecked exception that wraps the cause of a persistent-store failure and requires a non-null
 * cause.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.ui.Preconditions2;

public final class JGOPersistentStore$IOException extends RuntimeException {
    public static final int $stable = 0;

    public JGOPersistentStore$IOException(Throwable cause) {
        super(cause);
        Preconditions2.checkNotNullParameter(cause, "cause");
    }
}
