/*
 * Bundles an image-capture view model with two callbacks supplied by the caller and three separate
 * state values. A composable can call captureImage or clearImage and read the border colour, alpha
 * and stroke width from this object.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.ActionModel;
import com.calreren.sdk.ui.ImageCaptureViewModel;
import com.calreren.sdk.util.HexColor;

public final class ImageCaptureViewState extends ViewModelState implements ActionModel {
    public final kotlin.jvm.functions.Function2 captureImage;
    public final kotlin.jvm.functions.Function0 clearImage;
    public final ParcelableSnapshotMutableState borderColor;
    public final ParcelableSnapshotMutableState alpha;
    public final ParcelableSnapshotMutableState strokeWidth;

    public ImageCaptureViewState(ImageCaptureViewModel viewModel, kotlin.jvm.functions.Function2 captureImage, kotlin.jvm.functions.Function0 clearImage) {
        super(viewModel);
        this.captureImage = captureImage;
        this.clearImage = clearImage;
        // The three style states start at black, 1.0 and 4.0. Each is its own state object, so
        // writing one leaves the other two unchanged.
        borderColor = com.ibm.icu.impl.s_2.A0(HexColor.BLACK);
        alpha = com.ibm.icu.impl.s_2.A0(1.0F);
        strokeWidth = com.ibm.icu.impl.s_2.A0(4.0F);
    }
}
