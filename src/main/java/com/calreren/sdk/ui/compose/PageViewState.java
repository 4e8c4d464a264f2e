/*
 * Carries three page states for a Lottie view model: a key that starts as null, a fraction that
 * starts at 0.0 and an item map that starts empty.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.JGOLottieViewModel;
import com.calreren.sdk.ui.ScrollEvent;

public final class PageViewState extends ViewModelState implements ScrollEvent {
    public final ParcelableSnapshotMutableState pageKey = com.ibm.icu.impl.s_2.A0(null);
    public final ParcelableSnapshotMutableState pageFraction = com.ibm.icu.impl.s_2.A0(0.0F);
    public final ParcelableSnapshotMutableState pageItems = com.ibm.icu.impl.s_2.A0(kotlin.collections.MapsKt.emptyMap());

    public PageViewState(JGOLottieViewModel viewModel) {
        super(viewModel);
    }
}
