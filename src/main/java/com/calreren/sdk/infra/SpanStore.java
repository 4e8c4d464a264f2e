package com.calreren.sdk.infra;

/**
 * A store that keeps its files on a file system (FileSystemStore); it declares no members.
 */
public interface SpanStore {
}
