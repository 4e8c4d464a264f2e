/*
 * Compose state for a barcode view model that adds format, value and color holders on top of
 * ViewModelState, set up from JGOBarcodeFormat.QR, an empty string and ColorUtils.CLEAR.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.box.JGOBarcodeFormat;
import com.calreren.sdk.ui.BarcodeBinding;
import com.calreren.sdk.ui.JGOBarcodeViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ColorUtils;

public final class BarcodeState extends ViewModelState implements BarcodeBinding, com.calreren.sdk.ui.BindingView {
    public final ParcelableSnapshotMutableState format = com.ibm.icu.impl.s_2.A0(JGOBarcodeFormat.QR);
    public final ParcelableSnapshotMutableState value = com.ibm.icu.impl.s_2.A0("");
    public final ParcelableSnapshotMutableState color = com.ibm.icu.impl.s_2.A0(ColorUtils.CLEAR);

    public BarcodeState(JGOBarcodeViewModel viewModel) {
        // super runs first and stores viewModel; the field initializers above run right after it,
        // before the check below.
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
    }
}
