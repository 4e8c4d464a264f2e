/*
 * Holds the state one pager layer needs: the pager state it drives, the coroutine scope used to
 * move it, and snapshot-mutable transition, dragging and loop flags that start as FADE, false and
 * false. Through the PagerController side, setCurrentPage moves the pager by launching a
 * scrollToPage coroutine rather than scrolling inline.
 */
package com.calreren.sdk.android.ui.compose;

import androidx.compose.foundation.pager.u_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.ibm.icu.impl.s_2;
import com.calreren.sdk.box.JGOPagerBox$Transition;
import com.calreren.sdk.ui.JGOPagerViewModel;
import com.calreren.sdk.ui.PagerController;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.compose.ScrollBarState;
import com.calreren.sdk.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

public final class JGOPagerState extends ScrollBarState implements PagerController, com.calreren.sdk.ui.ViewNode {
    public final CoroutineScope coroutineScope;
    public final u_2 pagerState;
    public final ParcelableSnapshotMutableState transition$delegate;
    public final ParcelableSnapshotMutableState isDragging$delegate;
    /** Whether the pager wraps around; the box's loop attribute is bound to it. */
    public final ParcelableSnapshotMutableState loop = s_2.A0(false);

    public JGOPagerState(
            JGOPagerViewModel viewModel,
            CoroutineScope coroutineScope,
            u_2 pagerState) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
        Preconditions2.checkNotNullParameter(coroutineScope, "coroutineScope");
        Preconditions2.checkNotNullParameter(pagerState, "pagerState");
        this.coroutineScope = coroutineScope;
        this.pagerState = pagerState;
        this.transition$delegate = s_2.A0(JGOPagerBox$Transition.FADE);
        this.isDragging$delegate = s_2.A0(false);
    }

    /** The transition state the pager layer reads and the box's transition attribute is bound to. */
    public final ParcelableSnapshotMutableState getTransition() {
        return this.transition$delegate;
    }

    /**
     * Returns as soon as the coroutine is launched; the scroll itself runs later in
     * coroutineScope, and each call launches its own coroutine.
     */
    public final void setCurrentPage(final int i) {
        kotlin.jvm.functions.Function2 setCurrentPageBlock = (scope, cont) -> ScrollToPageKt.scrollToPage(this.pagerState, i, (kotlin.coroutines.Continuation) cont);
        CoroutineUtils.launch(this.coroutineScope, null, null, setCurrentPageBlock, 3);
    }
}
