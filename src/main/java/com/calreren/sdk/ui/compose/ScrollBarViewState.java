/*
 * Gives a layout box view model the ScrollBarState fields and adds nothing of its own.
 */
package com.calreren.sdk.ui.compose;

import com.calreren.sdk.ui.JGOLayoutBoxViewModel;

public final class ScrollBarViewState extends ScrollBarState {
    public ScrollBarViewState(JGOLayoutBoxViewModel viewModel) {
        super(viewModel);
    }
}
