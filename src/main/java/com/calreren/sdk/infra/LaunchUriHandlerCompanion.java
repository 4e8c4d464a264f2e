package com.calreren.sdk.infra;

/**
 * LaunchUriHandler's companion; none of its members is called.
 */
public final class LaunchUriHandlerCompanion {
}
