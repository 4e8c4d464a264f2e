/*
 * Compose state for a ViewSink view model that adds selection, color and shadow holders to
 * ViewModelState.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.box.ShadowParams;
import com.calreren.sdk.ui.FocusEvent;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSink;
import com.calreren.sdk.util.ColorUtils;

public final class PickerState extends ViewModelState implements FocusEvent {
    /**
     * selection starts from null and color from ColorUtils.CLEAR.
     */
    public final ParcelableSnapshotMutableState selection = com.ibm.icu.impl.s_2.A0(null);
    public final ParcelableSnapshotMutableState color = com.ibm.icu.impl.s_2.A0(ColorUtils.CLEAR);
    public final ParcelableSnapshotMutableState shadow;

    public PickerState(ViewSink viewModel) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
        // shadow is set in the constructor body from ShadowParams.NONE, after the field
        // initializers above have run.
        shadow = com.ibm.icu.impl.s_2.A0(ShadowParams.NONE);
    }
}
