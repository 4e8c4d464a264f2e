/*
 * Abstract SpanStore base holding the okio FileSystem supplied to its subclasses.
 */
package com.calreren.sdk.infra;

public abstract class FileSystemStore implements SpanStore {
    public final okio.FileSystem fileSystem;

    public FileSystemStore(okio.FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }
}
