/*
 * Registers the scene currently at the scene root with the OpenBoxTracker stored in the context's
 * brightness field, and flags that tracker as having open boxes.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.Scene;
import com.calreren.sdk.ui.OpenBoxTracker;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MaximizeBrightnessAction implements Action {
    @Override
    public final Object perform(ActionContext actionContext, Continuation continuation) {
        Scene scene = actionContext.sceneRoot.scene;
        // With no scene at the root, the tracker is left untouched and the action still returns
        // Unit.
        if (scene != null) {
            OpenBoxTracker tracker = actionContext.brightness;
            tracker.getClass();
            tracker.openBoxes.add(scene);
            tracker.hasOpenBoxes.setValue(true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "MAXIMIZE_BRIGHTNESS";
    }
}
