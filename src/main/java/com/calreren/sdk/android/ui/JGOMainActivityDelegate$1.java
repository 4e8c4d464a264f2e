package com.calreren.sdk.android.ui;

import kotlin.jvm.functions.Function0;

/**
 * The presenter's log line when it is built for an activity.
 */
public final class JGOMainActivityDelegate$1 implements Function0<String> {
    private final MainActivityPresenter presenter;

    public JGOMainActivityDelegate$1(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String invoke() {
        return "MainActivityPresenter(" + presenter.activity + ")";
    }
}
