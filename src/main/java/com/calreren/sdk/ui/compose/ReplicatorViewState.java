/*
 * Extends the replicator state with what scrolling needs: the density and coroutine scope given by
 * the caller, and a lazy list state built once in the constructor from this object. monitorScroll
 * runs inside composition and starts collectScroll against that list state. setScroll can be
 * called at any time and passes the move to a coroutine in the stored scope.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.foundation.gestures.p0_2;
import androidx.compose.runtime.p1_2;

import com.calreren.sdk.ui.ReplicatorViewModel;
import com.calreren.sdk.util.CoroutineUtils;

public final class ReplicatorViewState extends ReplicatorState {
    public final androidx.compose.ui.unit.Density density;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    private final androidx.compose.runtime.f0_2 lazyListState;

    public ReplicatorViewState(ReplicatorViewModel viewModel, androidx.compose.ui.unit.Density density, kotlinx.coroutines.CoroutineScope coroutineScope) {
        super(viewModel);
        this.density = density;
        this.coroutineScope = coroutineScope;
        // This runs after density and coroutineScope are assigned, so anything
        // getReplicatorLazyListState reads from this object is already filled in.
        lazyListState = com.ibm.icu.impl.s_2.i0(ReplicatorLazyListStateKt.getReplicatorLazyListState(this));
    }

    public final p0_2 getLazyListState() {
        return (p0_2) lazyListState.getValue();
    }

    public final void monitorScroll(androidx.compose.runtime.j_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1027563337);
        androidx.compose.runtime.w_2.e(getLazyListState(), (kotlin.jvm.functions.Function2) (s, cont) -> MonitorScrollCollectorKt.collectScroll(this, (kotlin.coroutines.Continuation) cont), composerImpl);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // Only when u() returns a scope, this registers a lambda that calls monitorScroll
            // again with the composer it is given and with changed | 1 passed through w_2.s.
            scope.d = (kotlin.jvm.functions.Function2) (c, flags) -> { monitorScroll((androidx.compose.runtime.j_2) c, androidx.compose.runtime.w_2.s(changed | 1)); return kotlin.Unit.INSTANCE; };
        }
    }

    public final void setScroll(float scrollOffset, int index) {
        kotlin.jvm.functions.Function2 block = (s, cont) -> SetScrollCoroutineKt.setScroll(this, index, new androidx.compose.ui.unit.Dp(scrollOffset), (kotlin.coroutines.Continuation) cont);
        // Returns at once. The move happens later in coroutineScope, with scrollOffset wrapped in
        // a Dp and index passed on unchanged.
        CoroutineUtils.launch(coroutineScope, null, null, block, 3);
    }
}
