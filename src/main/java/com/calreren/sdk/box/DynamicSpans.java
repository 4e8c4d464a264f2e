/*
 * Span configuration that holds a list of spans, with value equality on that list.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;
import java.util.ArrayList;
import java.util.List;

public final class DynamicSpans implements SpanConfig {
    /**
     * Must not be null when hashCode is called, since hashing calls it directly.
     */
    public final List<Integer> spans;

    public DynamicSpans(ArrayList spans) {
        this.spans = spans;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof DynamicSpans)) return false;
        DynamicSpans that = (DynamicSpans)other;
        // Lists are equal when they hold equal spans in the same order, so two configs built from
        // separate lists compare equal.
        if(!Preconditions2.areEqual(spans, that.spans)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.spans.hashCode();
    }

    @Override
    public final String toString() {
        return "Dynamic(spans=" + spans + ')';
    }
}
