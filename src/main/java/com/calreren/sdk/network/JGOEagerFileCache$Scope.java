package com.calreren.sdk.network;

/**
 * The kinds of file the SDK keeps on disk; each has its own folder, named by getPath().
 */
public enum JGOEagerFileCache$Scope {
    AUDIO("audio"),
    VIDEO("video"),
    FONTS("fonts");

    private final String path;

    JGOEagerFileCache$Scope(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}
