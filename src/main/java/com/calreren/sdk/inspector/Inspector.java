package com.calreren.sdk.inspector;

/**
 * A tool that watches the running SDK from outside (scenes, variables, network requests).
 */
public interface Inspector {
}
