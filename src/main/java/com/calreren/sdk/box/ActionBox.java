package com.calreren.sdk.box;

/**
 * Base of the boxes that draw nothing and only hold actions (button press, timer, shake, swipe,
 * pull to refresh).
 */
public abstract class ActionBox extends JGOBox {
    public ActionBox(BoxParameters params) {
        super(params);
    }

    /**
     * True while the box and every box above it are visible.
     */
    public final boolean isActive() {
        return isPresented();
    }
}
