/*
 * Layout parameter carrying a single millisecond count, compared and hashed by that count alone.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;
import layout.LayoutParam;

public final class UpToMillis extends LayoutParam {
    public final int millis;

    public UpToMillis(int i) {
        this.millis = i;
    }

    public final String toString() {
        return ComposeHelpers.appendIntChar(new StringBuilder("UpTo(millis="), this.millis, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpToMillis)) {
            return false;
        }
        UpToMillis upToMillis = (UpToMillis) obj;
        return this.millis == upToMillis.millis;
    }

    public final int hashCode() {
        // The hash is the count itself, so a count of 250 hashes to 250 and equal values always
        // share a hash.
        return this.millis;
    }
}
