// Stand-in for Google Play services' Preconditions (Google Maven): state and null checks.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
