package com.calreren.sdk.infra;

/**
 * This is the base for span stores that share the file system taken at construction.
 */
public abstract class FileSystemStore implements SpanStore {
    public final hb.w_2 fileSystem;

    public FileSystemStore(hb.w_2 fileSystem) {
        this.fileSystem = fileSystem;
    }
}
