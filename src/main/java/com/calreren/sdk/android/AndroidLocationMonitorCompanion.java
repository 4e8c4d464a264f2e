package com.calreren.sdk.android;

/**
 * AndroidLocationMonitor's companion; none of its members is called.
 */
public final class AndroidLocationMonitorCompanion {
}
