/*
 * Base for per-view Compose state. It stores the bound view model and builds the common holders
 * that every subclass shares: overlay, alert, visibility, colors, padding, enabled, loading,
 * scale, alpha, focus and error. Subclasses pass their view model to this constructor and add
 * their own holders, and the getters read current values through casts.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.box.params.Corners;
import com.calreren.sdk.ui.AccessibilityTraits;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.Box;
import com.calreren.sdk.ui.BorderParams;
import com.calreren.sdk.ui.LayoutBase;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ColorUtils;
import com.calreren.sdk.util.HexColor;

public abstract class ViewModelState implements BindingTarget {
    /**
     * Non-null; StateCollector casts it to ScrollableViewModel and JGOBox.
     */
    public final Box viewModel;
    public final ParcelableSnapshotMutableState<LayoutBase> overlay;
    public final ParcelableSnapshotMutableState<BorderParams> alert;
    public final ParcelableSnapshotMutableState<Boolean> visible;
    public final ParcelableSnapshotMutableState<HexColor> background;
    public final ParcelableSnapshotMutableState foreground;
    public final ParcelableSnapshotMutableState<Corners> padding;
    public final ParcelableSnapshotMutableState<Boolean> enabled;
    public final ParcelableSnapshotMutableState<Boolean> loading;
    public final ParcelableSnapshotMutableState<Double> scale;
    public final ParcelableSnapshotMutableState<Float> alpha;
    public final ParcelableSnapshotMutableState<Boolean> focused;
    public final ParcelableSnapshotMutableState<AccessibilityTraits> error;

    public ViewModelState(Box viewModel) {
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.overlay = com.ibm.icu.impl.s_2.A0(null);
        alert = com.ibm.icu.impl.s_2.A0(null);
        visible = com.ibm.icu.impl.s_2.A0(Boolean.TRUE);
        // One CLEAR color serves both background and foreground.
        HexColor clear = ColorUtils.CLEAR;
        background = com.ibm.icu.impl.s_2.A0(clear);
        foreground = com.ibm.icu.impl.s_2.A0(clear);
        // Padding starts as four zero values.
        padding = com.ibm.icu.impl.s_2.A0(new Corners(0.0F, 0.0F, 0.0F, 0.0F));
        // One FALSE serves enabled, loading and focused, so a view starts disabled, not loading
        // and unfocused.
        Boolean off = Boolean.FALSE;
        enabled = com.ibm.icu.impl.s_2.A0(off);
        loading = com.ibm.icu.impl.s_2.A0(off);
        // scale starts at 1.0 as a Double, while alpha below starts at 0.0F.
        scale = com.ibm.icu.impl.s_2.A0(1.0);
        alpha = com.ibm.icu.impl.s_2.A0(0.0F);
        focused = com.ibm.icu.impl.s_2.A0(off);
        error = com.ibm.icu.impl.s_2.A0(null);
    }

    public final LayoutBase getCurrentOverlay() {
        // overlay must hold a LayoutBase or null, or this cast throws.
        return (LayoutBase) overlay.getValue();
    }

    public final HexColor getCurrentForeground() {
        // foreground has no type argument, so this cast throws if anything other than a HexColor
        // or null was stored.
        return (HexColor) foreground.getValue();
    }

    public final boolean isVisible() {
        // Unboxing throws NullPointerException if visible ever holds null.
        return (Boolean) visible.getValue();
    }
}
