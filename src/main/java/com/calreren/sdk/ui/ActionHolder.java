/*
 * Immutable holder that carries one Kotlin no-argument function as its action.
 */
package com.calreren.sdk.ui;

import kotlin.jvm.functions.Function0;

public final class ActionHolder {
    public final Function0 action;

    public ActionHolder(Function0 action) {
        this.action = action;
    }
}
