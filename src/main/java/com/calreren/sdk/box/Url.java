/*
 * Box content wrapping a single path string, which may be null, with equality based on that path.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

public final class Url extends BoxContent {
    public final String path;

    public Url(String path)
    {
        this.path = path;
    }

    @Override
    public final String toString() {
        return "Url(path=" + path + ')';
    }

    @Override
    public final int hashCode() {
        // The hash is the path's own hash (0 for no path), consistent with equals comparing paths.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise only another Url whose path passes
        // Preconditions2.areEqual matches.
        if (this != other) {
            if (other instanceof Url) {
                String path2 = ((Url) other).path;
                if (!Preconditions2.areEqual(path, path2)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
