/*
 * Holds one url string as a DestinationRequests variant. Equality, hash and text form all depend
 * on that url alone.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

public final class OtherData extends DestinationRequests {
    public final String url;

    public OtherData(String str) {
        this.url = str;
    }

    public String toString() {
        return ComposeHelpers.appendStringChar(new StringBuilder("Other(url="), this.url, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherData)) {
            return false;
        }
        return Preconditions2.areEqual(this.url, ((OtherData) obj).url);
    }

    /**
     * This calls url.hashCode() directly, so a null url throws here even though the constructor
     * accepts one.
     */
    public int hashCode() {
        return this.url.hashCode();
    }
}
