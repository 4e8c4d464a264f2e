/*
 * Keeps four states for a PDF view model: a value starting null, visible starting TRUE, hidden
 * starting FALSE, and a scroll bar colour. visible and hidden are separate states, and nothing
 * here keeps them opposite to each other.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.ui.JGOPDFViewModel;
import com.calreren.sdk.ui.KeyEvent;

public final class VisibilityViewState extends ViewModelState implements KeyEvent, com.calreren.sdk.ui.PdfView {
    public final ParcelableSnapshotMutableState value = com.ibm.icu.impl.s_2.A0(null);
    public final ParcelableSnapshotMutableState visible = com.ibm.icu.impl.s_2.A0(Boolean.TRUE);
    public final ParcelableSnapshotMutableState hidden = com.ibm.icu.impl.s_2.A0(Boolean.FALSE);
    /** The scroll bars' colour; none (null) until a binding sets one. */
    public final ParcelableSnapshotMutableState scrollBar = com.ibm.icu.impl.s_2.A0(null);

    public VisibilityViewState(JGOPDFViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Casts the stored value, so this returns null until a colour is set and throws
     * ClassCastException if anything other than a HexColor was stored.
     */
    public final com.calreren.sdk.util.HexColor getScrollBar() {
        return (com.calreren.sdk.util.HexColor) scrollBar.getValue();
    }
}
