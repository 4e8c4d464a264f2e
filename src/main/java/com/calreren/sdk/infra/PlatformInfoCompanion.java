package com.calreren.sdk.infra;

/**
 * PlatformInfoImpl's companion; none of its members is called.
 */
public final class PlatformInfoCompanion {
}
