/*
 * Adds a text state, null at first, on top of ScrollBarState, so a text input carries viewport,
 * content and thumb sizes alongside its text.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.JGOIncludeBoxViewModel;
import com.calreren.sdk.ui.TextInputModel;

public final class TextInputViewState extends ScrollBarState implements TextInputModel {
    public final ParcelableSnapshotMutableState text = com.ibm.icu.impl.s_2.A0(null);

    public TextInputViewState(JGOIncludeBoxViewModel viewModel) {
        super(viewModel);
    }
}
