package com.calreren.sdk.monitor;

/**
 * The companion object's holder of UploadQueue; it has no members of its own.
 */
public final class BleServiceProviderImpl {
}
