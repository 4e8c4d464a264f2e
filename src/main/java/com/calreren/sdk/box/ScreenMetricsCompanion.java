package com.calreren.sdk.box;

/** Companion of ScreenMetrics; it has no members. */
public final class ScreenMetricsCompanion {
}
