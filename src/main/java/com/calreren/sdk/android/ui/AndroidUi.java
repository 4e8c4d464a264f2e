package com.calreren.sdk.android.ui;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.box.AnimatorHost;

/** Android's UI host for the box animator: the app's threads, whose main thread runs the animations. */
public final class AndroidUi implements AnimatorHost {
    public final AppThreads threads;

    public AndroidUi(AppThreads threads) {
        this.threads = threads;
    }
}
