/*
 * Attaches one state holding a map to an embed view model. The map starts as Kotlin's shared empty
 * map, so readers begin with an empty map rather than null.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.DragEvent;
import com.calreren.sdk.ui.JGOEmbedViewModel;

public final class MapViewState extends ViewModelState implements DragEvent {
    public final ParcelableSnapshotMutableState mapState = com.ibm.icu.impl.s_2.A0(kotlin.collections.MapsKt.emptyMap());

    public MapViewState(JGOEmbedViewModel viewModel) {
        super(viewModel);
    }
}
