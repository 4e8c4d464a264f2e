package com.calreren.sdk.box;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.ColorViewModel;
import com.calreren.sdk.ui.HoverEvent;
import com.calreren.sdk.ui.ViewSupport;

/**Box whose content has a fixed width and height of 44*/
public final class FixedHeightBox extends JGOBox implements ColorViewModel {
    @Override
    public final void bindView(BindingTarget target) {
        // target must be a HoverEvent; any other binding target throws ClassCastException.
        final HoverEvent view = (HoverEvent) target;
        ViewSupport.attachView(this, view);
    }

    /**
     * Passes null parameters to the JGOBox constructor.
     */
    protected FixedHeightBox() {
        super(null);
    }

    /**
     * The loading indicator box that BoxFactory builds for a LOADING spec.
     */
    public FixedHeightBox(BoxParameters params) {
        super(params);
    }


    @Override
    public final float provideContentHeight(
        JGOContentSize size,
        ParserState context) {
        // Size and context are ignored, so the box is 44 by 44 whatever space is available.
        return 44.0F;
    }

    @Override
    public final float provideContentWidth(
        JGOContentSize size,
        ParserState context) {
        return 44.0F;
    }

}
