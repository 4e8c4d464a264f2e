/*
 * Pairs a colour view model with one colour state, which starts from HexColor.BLACK until
 * something else writes to it.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.ColorViewModel;
import com.calreren.sdk.ui.HoverEvent;
import com.calreren.sdk.util.HexColor;

public final class ColorViewState extends ViewModelState implements HoverEvent {
    public final ParcelableSnapshotMutableState color;

    public ColorViewState(ColorViewModel viewModel) {
        super(viewModel);
        color = com.ibm.icu.impl.s_2.A0(HexColor.BLACK);
    }
}
