/*
 * A layout box whose scroll direction is AUTO when toTop is true and NONE otherwise. It binds to a
 * ScreenModel view.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.JGOLayoutBoxViewModel;
import com.calreren.sdk.ui.ScreenModel;
import com.calreren.sdk.ui.ViewSupport;

public final class ScrollBox extends JGOBox implements JGOLayoutBoxViewModel {
    public ScrollBox(BoxParameters p, boolean toTop) {
        super(p, toTop ? JGOScrollDirection.AUTO : JGOScrollDirection.NONE);
    }

    @Override
    public final void bindView(BindingTarget target) {
        // The binding target must be a ScreenModel, or the cast throws.
        final ScreenModel view = (ScreenModel) target;
        ViewSupport.attachView(this, view);
    }
}
