package com.calreren.sdk.android.ui;

/**
 * MainActivityPresenter's companion; none of its members is called.
 */
public final class MainActivityPresenterCompanion {
}
