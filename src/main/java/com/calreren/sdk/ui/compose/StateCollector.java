/*
 * Collects scroll positions from a flow and writes them into the target's view model. emit turns
 * each value into an int and passes it to onScroll. onScroll converts pixels to dp with the given
 * Density, sets scrollY for axis 0 or scrollX for any other axis, and then calls saveState.
 */
package com.calreren.sdk.ui.compose;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.ui.ScrollableViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.ui.unit.Density;

public final class StateCollector implements FlowCollector {
    /**
     * Fixed at construction: 0 selects scrollY, and any other value selects scrollX.
     */
    public final int axis;
    public final ScrollBarState target;
    public final Density scope;

    public StateCollector(ScrollBarState target, Density scope, int axis) {
        this.axis = axis;
        this.target = target;
        this.scope = scope;
    }

    public final Object onScroll(int scroll, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int axis = this.axis;
        Density scope = this.scope;
        ViewModelState state = target;
        switch (axis) {
            case 0:
                {
                    ScrollableViewModel viewModel = (ScrollableViewModel) state.viewModel;
                    // Density.toDp divides pixels by the screen density; for example, 300 px at
                    // density 2.0 becomes 150 dp.
                    float value = scope.toDp(scroll).getValue();
                    // Throws ClassCastException unless the target's view model is a JGOBox.
                    JGOBox box = (JGOBox) viewModel;
                    box.scrollY.setValue(value, true, true);
                    // saveState is called once per emitted position, right after the new value is
                    // set.
                    box.saveState();
                    return unit;
                }
            default:
                {
                    ScrollableViewModel viewModel = (ScrollableViewModel) state.viewModel;
                    float value = scope.toDp(scroll).getValue();
                    JGOBox box = (JGOBox) viewModel;
                    box.scrollX.setValue(value, true, true);
                    box.saveState();
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int axis = this.axis;
        Unit unit = Unit.INSTANCE;
        switch (axis) {
            case 0:
                {
                    // intValue truncates fractions, so 12.7 becomes 12; the result of onScroll is
                    // ignored and Unit is returned.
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
