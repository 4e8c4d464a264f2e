package com.calreren.sdk.integration.sgconnect;

/**
 * JGOSGConnectExtension's companion; none of its members is called.
 */
public final class SGConnectExtensionCompanion {
}
