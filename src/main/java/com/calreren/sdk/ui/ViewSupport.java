package com.calreren.sdk.ui;

import com.calreren.sdk.box.JGOBox;

/**
 * The view binding and the equality check that Java boxes and value classes call.
 */
public final class ViewSupport {
    private ViewSupport() {
    }

    public static void attachView(JGOBox box, BindingTarget view) {
        ViewBinders.bindView(box, view);
    }

    public static boolean areEqual(Object first, Object second) {
        return Preconditions2.areEqual(first, second);
    }
}
