package com.calreren.sdk.android.ui;

/**
 * MainActivityComponent's companion; none of its members is called.
 */
public final class MainActivityComponentCompanion {
}
