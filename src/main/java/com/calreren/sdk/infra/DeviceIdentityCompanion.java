package com.calreren.sdk.infra;

/**
 * DeviceIdentity's companion; none of its members is called.
 */
public final class DeviceIdentityCompanion {
}
