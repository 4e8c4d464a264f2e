/*
 * Compose state for a ViewTarget view model that adds one view holder, set up from null, to
 * ViewModelState.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.NativeViewBinding;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewTarget;

public final class ViewState extends ViewModelState implements NativeViewBinding {
    public final ParcelableSnapshotMutableState view = com.ibm.icu.impl.s_2.A0(null);

    public ViewState(ViewTarget viewModel) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
    }
}
