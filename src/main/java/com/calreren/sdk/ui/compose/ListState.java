/*
 * Compose state for a ZoomableImageView view model that adds only a selection holder, set up from
 * null, to ViewModelState.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ZoomableImageView;

public final class ListState extends ViewModelState implements ZoomableImageView {
    public final ParcelableSnapshotMutableState selection = com.ibm.icu.impl.s_2.A0(null);

    public ListState(ZoomableImageView viewModel) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
    }
}
