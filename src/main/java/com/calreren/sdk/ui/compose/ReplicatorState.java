/*
 * Abstract Compose state for a ReplicatorViewModel that extends ScrollBarState with layout, snap,
 * offset, items, column, row and template holders. Subclasses supply the rest. Defaults are a
 * vertical layout, no snap, zero offset and an empty item list.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.box.ReplicatorBox;
import com.calreren.sdk.box.JGOScrollSnap;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ReplicatorBinding;
import com.calreren.sdk.ui.ReplicatorViewModel;

import kotlin.collections.EmptyList;

public abstract class ReplicatorState extends ScrollBarState implements ReplicatorBinding, com.calreren.sdk.ui.ReplicatorView {
    public final ParcelableSnapshotMutableState layout = com.ibm.icu.impl.s_2.A0(ReplicatorBox.ReplicationLayout.VERTICAL);
    public final ParcelableSnapshotMutableState snap = com.ibm.icu.impl.s_2.A0(JGOScrollSnap.NONE);
    public final ParcelableSnapshotMutableState offset = com.ibm.icu.impl.s_2.A0(0.0F);
    /**
     * items starts as EmptyList rather than null.
     */
    public final ParcelableSnapshotMutableState items = com.ibm.icu.impl.s_2.A0(EmptyList.INSTANCE);
    public final ParcelableSnapshotMutableState<Integer> columns;
    public final ParcelableSnapshotMutableState rows;
    public final ParcelableSnapshotMutableState template;

    public ReplicatorState(ReplicatorViewModel viewModel) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
        // One boxed Integer 1 serves both columns and rows, so the grid starts at one by one;
        // template starts from null.
        Integer one = 1;
        columns = com.ibm.icu.impl.s_2.A0(one);
        rows = com.ibm.icu.impl.s_2.A0(one);
        template = com.ibm.icu.impl.s_2.A0(null);
    }
}
