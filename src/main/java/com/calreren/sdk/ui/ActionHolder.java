package com.calreren.sdk.ui;

import functions.OnLayoutCreated;

/**
 * Wraps one OnLayoutCreated action; the constructor accepts it without a null check.
 */
public final class ActionHolder {
    public final OnLayoutCreated action;

    public ActionHolder(OnLayoutCreated action) {
        this.action = action;
    }
}
