package com.calreren.sdk.util;

/**
 * The SDK's thread set, handed to the parts that run background work.
 */
public interface WorkerThreads {
}
