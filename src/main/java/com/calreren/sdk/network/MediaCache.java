package com.calreren.sdk.network;

/**
 * Where the start-up media files are kept on the device.
 */
public interface MediaCache {
}
