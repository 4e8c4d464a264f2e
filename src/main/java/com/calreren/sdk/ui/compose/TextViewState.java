/*
 * Holds one text state, starting as null, for a radial gradient view model, and implements both
 * TextModel and RadialGradientView.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.JGORadialGradientViewModel;
import com.calreren.sdk.ui.TextModel;

public final class TextViewState extends ViewModelState implements TextModel, com.calreren.sdk.ui.RadialGradientView {
    public final ParcelableSnapshotMutableState text = com.ibm.icu.impl.s_2.A0(null);

    public TextViewState(JGORadialGradientViewModel viewModel) {
        super(viewModel);
    }
}
