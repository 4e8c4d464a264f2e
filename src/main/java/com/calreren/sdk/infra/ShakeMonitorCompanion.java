package com.calreren.sdk.infra;

/**
 * ShakeMonitor's companion; none of its members is called.
 */
public final class ShakeMonitorCompanion {
}
