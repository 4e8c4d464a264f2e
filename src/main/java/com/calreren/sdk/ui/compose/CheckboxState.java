/*
 * Compose state for a CompositeUiNode view model that adds checked, indeterminate, pressed,
 * opacity, gravity and label holders to ViewModelState.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.box.JGOImageGravity;
import com.calreren.sdk.ui.CompositeUiNode;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.VideoView;

public final class CheckboxState extends ViewModelState implements VideoView {
    /**
     * checked starts from Boolean.TRUE, while indeterminate and pressed start from FALSE.
     */
    public final ParcelableSnapshotMutableState checked = com.ibm.icu.impl.s_2.A0(Boolean.TRUE);
    public final ParcelableSnapshotMutableState indeterminate;
    public final ParcelableSnapshotMutableState pressed;
    public final ParcelableSnapshotMutableState opacity;
    public final ParcelableSnapshotMutableState<JGOImageGravity> gravity;
    public final ParcelableSnapshotMutableState label;

    public CheckboxState(CompositeUiNode viewModel) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
        // One FALSE reference serves both indeterminate and pressed.
        Boolean off = Boolean.FALSE;
        indeterminate = com.ibm.icu.impl.s_2.A0(off);
        pressed = com.ibm.icu.impl.s_2.A0(off);
        // opacity starts from 1.0F, gravity from JGOImageGravity.COVER and label from an empty
        // string.
        opacity = com.ibm.icu.impl.s_2.A0(1.0F);
        gravity = com.ibm.icu.impl.s_2.A0(JGOImageGravity.COVER);
        label = com.ibm.icu.impl.s_2.A0("");
    }
}
