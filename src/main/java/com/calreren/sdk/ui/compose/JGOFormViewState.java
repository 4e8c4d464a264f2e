package com.calreren.sdk.ui.compose;

import com.calreren.sdk.ui.JGOFormViewModel;

/**
 * A form layer's state: only the state every view model shares.
 */
public final class JGOFormViewState extends ViewModelState {
    public JGOFormViewState(JGOFormViewModel viewModel) {
        super(viewModel);
    }
}
