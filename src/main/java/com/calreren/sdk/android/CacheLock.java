package com.calreren.sdk.android;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock that guards the SDK's small shared caches and queues.
 */
public final class CacheLock extends ReentrantLock {
}
