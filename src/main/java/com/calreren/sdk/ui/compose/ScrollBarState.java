/*
 * Base state for boxes that show scroll bars: viewportSize, contentSize, thumbOffset and
 * thumbLength are four separate float states, all starting at 0.0. scrollingModifier reads
 * contentSize and viewportSize to seed its scroll states.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.Box;
import com.calreren.sdk.ui.ScreenModel;

public abstract class ScrollBarState extends ViewModelState implements ScreenModel {
    public final ParcelableSnapshotMutableState viewportSize;
    public final ParcelableSnapshotMutableState contentSize;
    public final ParcelableSnapshotMutableState thumbOffset;
    public final ParcelableSnapshotMutableState thumbLength;

    public ScrollBarState(Box viewModel) {
        super(viewModel);
        Float zero = 0.0F;
        viewportSize = com.ibm.icu.impl.s_2.A0(zero);
        contentSize = com.ibm.icu.impl.s_2.A0(zero);
        thumbOffset = com.ibm.icu.impl.s_2.A0(zero);
        thumbLength = com.ibm.icu.impl.s_2.A0(zero);
    }

    /**
     * The two values are written one after the other, and nothing here checks that offset plus
     * length stays within the viewport.
     */
    public final void updateThumb(float offset, float length) {
        thumbOffset.setValue(offset);
        thumbLength.setValue(length);
    }
}
