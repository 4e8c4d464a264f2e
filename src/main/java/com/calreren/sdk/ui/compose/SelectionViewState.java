/*
 * Links a gradient view model to one selection state that starts as null, so readers must allow
 * for there being no selection yet.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.JGOGradientViewModel;
import com.calreren.sdk.ui.TouchEvent;

public final class SelectionViewState extends ViewModelState implements TouchEvent {
    public final ParcelableSnapshotMutableState selection = com.ibm.icu.impl.s_2.A0(null);

    public SelectionViewState(JGOGradientViewModel viewModel) {
        super(viewModel);
    }
}
