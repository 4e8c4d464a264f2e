package com.calreren.sdk.android;

/**
 * ShakeSensor's companion; none of its members is called.
 */
public final class ShakeSensorCompanion {
}
