/*
 * Compose state for a JGOSliderViewModel that adds sheet content, visibility and offset holders to
 * ViewModelState.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.JGOSliderViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.UiEventMarker;

public final class SheetState extends ViewModelState implements UiEventMarker {
    /**
     * The sheet starts with null content, visible set to TRUE and an offset of 0.0F.
     */
    public final ParcelableSnapshotMutableState sheetContent = com.ibm.icu.impl.s_2.A0(null);
    public final ParcelableSnapshotMutableState sheetVisible = com.ibm.icu.impl.s_2.A0(Boolean.TRUE);
    public final ParcelableSnapshotMutableState sheetOffset = com.ibm.icu.impl.s_2.A0(0.0F);

    public SheetState(JGOSliderViewModel viewModel) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
    }
}
