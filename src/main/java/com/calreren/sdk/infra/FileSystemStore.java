package com.calreren.sdk.infra;

import files.FileSystem;
import files.FileSystemProvider;

/**
 * This is the base for span stores that share the file system taken at construction.
 */
public abstract class FileSystemStore implements SpanStore {
    public final FileSystem fileSystem;

    public FileSystemStore(FileSystemProvider fileSystem) {
        this.fileSystem = fileSystem;
    }
}
