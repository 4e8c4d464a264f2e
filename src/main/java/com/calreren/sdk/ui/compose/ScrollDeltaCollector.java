/*
 * A flow collector that turns each emitted number into a relative scroll on one scroll state. The
 * value goes through density.U, the current g() is subtracted, and the difference is passed to
 * w_2.l. Both values of variant run the same code in scrollTo and in emit.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.foundation.x0_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collects scroll positions in dp and scrolls the state by the difference to its current value.
 */
public final class ScrollDeltaCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;
    public final x0_2 scrollState;
    public final k0.b_2 density;

    public ScrollDeltaCollector(x0_2 scrollState, k0.b_2 density, int variant) {
        this.variant = variant;
        this.scrollState = scrollState;
        this.density = density;
    }

    public final Object scrollTo(float value, kotlin.coroutines.Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        int variant = this.variant;
        x0_2 scrollState = this.scrollState;
        k0.b_2 density = this.density;
        switch (variant) {
            case 0:
                {
                    // Example: if density.U(value) gives 120 and g() gives 80, then 40 is passed;
                    // a lower target gives a negative difference. A COROUTINE_SUSPENDED result is
                    // returned as is so the caller suspends; any other result is replaced by Unit.
                    Object result = androidx.compose.foundation.gestures.w_2.l(scrollState, density.U(value) - scrollState.g(), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    Object result = androidx.compose.foundation.gestures.w_2.l(scrollState, density.U(value) - scrollState.g(), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (variant) {
            case 0:
                // Emitted values must be Numbers; any other type throws ClassCastException, and a
                // Double or Long is narrowed by floatValue.
                return scrollTo(((Number) value).floatValue(), continuation);
            default:
                return scrollTo(((Number) value).floatValue(), continuation);
        }
    }
}
