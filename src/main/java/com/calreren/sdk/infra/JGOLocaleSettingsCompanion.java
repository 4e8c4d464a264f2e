package com.calreren.sdk.infra;

/**
 * JGOLocaleSettings's companion; none of its members is called.
 */
public final class JGOLocaleSettingsCompanion {
}
