package com.calreren.sdk.box;

import com.calreren.sdk.ui.Bindable;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.DatePickerMarker;
import com.calreren.sdk.ui.Preconditions2;

public final class DefaultBox extends ImageBox implements Bindable {
    /**
     * Built with null parameters. bindView accepts only a DatePickerMarker.
     */
    protected DefaultBox() {
        super(null);
    }

    /**
     * The plain image box that BoxFactory builds for an IMAGE spec that is not zoomable.
     */
    public DefaultBox(BoxParameters params) {
        super(params);
    }


    @Override
    public final void bindView(BindingTarget target) {
        DatePickerMarker view = (DatePickerMarker) target;
        Preconditions2.checkNotNullParameter(view, "view");
        com.calreren.sdk.ui.ViewSupport.attachView(this, view);
    }
}
