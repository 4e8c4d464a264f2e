package com.calreren.sdk.box;

/**
 * Marks the boxes that lay out their own children in the SDK (flex box, replicator); it declares
 * nothing.
 */
public interface SdkComponent {
}
