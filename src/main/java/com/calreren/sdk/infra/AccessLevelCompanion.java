package com.calreren.sdk.infra;

/**
 * JGOAccessLevel's companion; none of its members is called.
 */
public final class AccessLevelCompanion {
}
