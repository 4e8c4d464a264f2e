package com.calreren.sdk.ui.compose;

import com.calreren.sdk.box.ScrollableBox;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.ui.ScrollableViewModel;

import core.UnitResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unit.Density;

/**
 * Writes each emitted scroll offset back to the scrolling box along one axis.
 */
public final class StateCollector implements FlowCollector {
    public final int axis;
    public final ScrollBarState target;
    public final Density scope;

    public StateCollector(ScrollBarState target, Density scope, int axis) {
        this.axis = axis;
        this.target = target;
        this.scope = scope;
    }

    public final Object onScroll(int scroll, Continuation continuation) {
        UnitResult unit = UnitResult.INSTANCE;
        int axis = this.axis;
        Density scope = this.scope;
        ViewModelState state = target;
        // Axis 0 writes scrollY, and any other value writes scrollX. The target's viewModel must
        // be a ScrollableBox, or the cast throws.
        switch (axis) {
            case 0:
                {
                    ScrollableViewModel viewModel = (ScrollableViewModel) state.viewModel;
                    float value = scope.toDp(scroll);
                    ScrollableBox box = (ScrollableBox) viewModel;
                    NodeAttribute.update(box.scrollY, value, false, true, 2);
                    // State is saved after every update, so each emitted offset is kept.
                    box.saveState();
                    return unit;
                }
            default:
                {
                    ScrollableViewModel viewModel = (ScrollableViewModel) state.viewModel;
                    float value = scope.toDp(scroll);
                    ScrollableBox box = (ScrollableBox) viewModel;
                    NodeAttribute.update(box.scrollX, value, false, true, 2);
                    box.saveState();
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int axis = this.axis;
        UnitResult unit = UnitResult.INSTANCE;
        switch (axis) {
            case 0:
                {
                    // value must be a Number. intValue truncates, so 12.7f becomes 12.
                    onScroll(((Number) value).intValue(), continuation);
                    return unit;
                }
            default:
                {
                    onScroll(((Number) value).intValue(), continuation);
                    return unit;
                }
        }
    }
}
