/*
 * Holds one key string as a DestinationRequests variant. Equality, hash and text form all depend
 * on that key alone.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

public final class GetData extends DestinationRequests {
    public final String key;

    public GetData(String str) {
        this.key = str;
    }

    public String toString() {
        return ComposeHelpers.appendStringChar(new StringBuilder("GetData(key="), this.key, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetData)) {
            return false;
        }
        return Preconditions2.areEqual(this.key, ((GetData) obj).key);
    }

    /**
     * This calls key.hashCode() directly, so a null key throws here even though the constructor
     * accepts one.
     */
    public int hashCode() {
        return this.key.hashCode();
    }
}
