/*
 * Android view that reports taps through an onTap callback while keeping the base view's own touch
 * handling.
 */
package com.calreren.sdk.android.ui.compose;

import android.content.Context;
import android.view.MotionEvent;

import com.calreren.sdk.ui.Preconditions2;

public final class TapDetectingView extends f3.c_2 {
    public final kotlin.jvm.functions.Function0 onTap;

    public TapDetectingView(Context context, kotlin.jvm.functions.Function0 onTap) {
        super(context);
        Preconditions2.checkNotNullParameter(context, "context");
        this.onTap = onTap;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Preconditions2.checkNotNullParameter(event, "event");
        boolean onTouchEvent = super.onTouchEvent(event);
        // A handled ACTION_UP counts as a tap unless the base view's flag is set
        if (onTouchEvent && event.getAction() == 1 && !this.b) {
            this.onTap.invoke();
        }
        // The base result is returned unchanged, so invoking onTap never alters whether the event
        // counts as handled.
        return onTouchEvent;
    }
}
