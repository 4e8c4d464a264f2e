/*
 * Compose state for a JGOSwitchViewModel that adds content, enabled and checked holders to
 * ViewModelState.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.JGOSwitchViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.UiNodeMarker;

public final class ToggleState extends ViewModelState implements UiNodeMarker, com.calreren.sdk.ui.JGOSwitchView {
    /**
     * A toggle starts with null content, toggleEnabled set to TRUE and toggleChecked set to FALSE;
     * the enabled holder in ViewModelState starts from FALSE on its own.
     */
    public final ParcelableSnapshotMutableState toggleContent = com.ibm.icu.impl.s_2.A0(null);
    public final ParcelableSnapshotMutableState toggleEnabled = com.ibm.icu.impl.s_2.A0(Boolean.TRUE);
    public final ParcelableSnapshotMutableState toggleChecked = com.ibm.icu.impl.s_2.A0(Boolean.FALSE);

    public ToggleState(JGOSwitchViewModel viewModel) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
    }
}
