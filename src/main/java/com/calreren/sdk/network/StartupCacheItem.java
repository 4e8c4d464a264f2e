/*
 * Immutable pair of a name and a URL, both required to be non-null, with equality, hashing and a
 * JGOStartupCacheItem(name=..., url=...) text form over the two fields.
 */
package com.calreren.sdk.network;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;

public final class StartupCacheItem {
    public final String name;
    public final String url;

    public StartupCacheItem(String name, String url) {
        Preconditions2.checkNotNullParameter(name, "name");
        Preconditions2.checkNotNullParameter(url, "url");
        this.name = name;
        this.url = url;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JGOStartupCacheItem(name=");
        sb.append(this.name);
        sb.append(", url=");
        return ComposeHelpers.appendStringChar(sb, this.url, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupCacheItem)) {
            return false;
        }
        StartupCacheItem startupCacheItem = (StartupCacheItem) obj;
        // Equality compares the contents of both strings, so two items built separately with the
        // same name and URL are equal.
        if (!Preconditions2.areEqual(this.name, startupCacheItem.name)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.url, startupCacheItem.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is name hash * 31 + url hash, so swapping the two strings usually changes it.
        // Example: hashes of 2 and 5 give 67.
        return this.url.hashCode() + (this.name.hashCode() * 31) + 0;
    }
}
