package com.calreren.sdk.infra;

/** Where the logger hands reported errors (com.bugsnag.android.b0_2.d). */
public interface ErrorTracker {
}
