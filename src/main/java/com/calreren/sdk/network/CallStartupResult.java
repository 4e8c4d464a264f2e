/*
 * Immutable pair of flags that reports whether the home scene and the start scene changed, with
 * value equality over both flags.
 */
package com.calreren.sdk.network;

import app.compose.ComposeHelpers;

public final class CallStartupResult {
    public final boolean homeSceneChanged;
    public final boolean startSceneChanged;

    public CallStartupResult(boolean homeSceneChanged, boolean startSceneChanged) {
        this.homeSceneChanged = homeSceneChanged;
        this.startSceneChanged = startSceneChanged;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CallStartupResult(homeSceneChanged=");
        sb.append(this.homeSceneChanged);
        sb.append(", startSceneChanged=");
        return ComposeHelpers.appendBoolChar(sb, this.startSceneChanged, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallStartupResult)) {
            return false;
        }
        CallStartupResult startupCacheItem = (CallStartupResult) obj;
        // Two results are equal only when both flags match; an object of any other type, null
        // included, is unequal.
        if (this.homeSceneChanged != startupCacheItem.homeSceneChanged) {
            return false;
        }
        if (this.startSceneChanged != startupCacheItem.startSceneChanged) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // True maps to 1231 and false to 1237, the values Boolean.hashCode gives, combined as
        // first * 31 + second. Example: home true and start false give 1231 * 31 + 1237 = 39398.
        int i3 = 1231;
        if (this.homeSceneChanged) {
            i = 1231;
        } else {
            i = 1237;
        }
        i = i * 31;
        if (!this.startSceneChanged) {
            i3 = 1237;
        }
        return i3 + (i + 0);
    }
}
