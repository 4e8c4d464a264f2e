package com.calreren.sdk.infra;

/**
 * ReturnTimeoutGuard's companion; none of its members is called.
 */
public final class ReturnTimeoutGuardCompanion {
}
