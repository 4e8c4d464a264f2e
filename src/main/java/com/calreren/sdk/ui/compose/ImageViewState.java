/*
 * Keeps four independent states next to a bindable view model: the image itself, and its gravity,
 * position and repeat setting, which start at CONTAIN, CENTER and NONE.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.box.JGOImageBox$ImagePosition;
import com.calreren.sdk.box.JGOImageBox$ImageRepeat;
import com.calreren.sdk.box.JGOImageGravity;
import com.calreren.sdk.ui.Bindable;
import com.calreren.sdk.ui.DatePickerMarker;

public final class ImageViewState extends ViewModelState implements DatePickerMarker {
    /**
     * The image starts as null, so anything reading it must handle the case where no image has
     * been set.
     */
    public final ParcelableSnapshotMutableState image = com.ibm.icu.impl.s_2.A0(null);
    public final ParcelableSnapshotMutableState gravity = com.ibm.icu.impl.s_2.A0(JGOImageGravity.CONTAIN);
    public final ParcelableSnapshotMutableState position = com.ibm.icu.impl.s_2.A0(JGOImageBox$ImagePosition.CENTER);
    public final ParcelableSnapshotMutableState repeat = com.ibm.icu.impl.s_2.A0(JGOImageBox$ImageRepeat.NONE);

    public ImageViewState(Bindable viewModel) {
        super(viewModel);
    }
}
