/*
 * Layout spans split into a map of header and footer spans and a separate span configuration for
 * the repeated items, with value equality over both.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;
import java.util.Map;

public final class Spans {
    /**
     * Must be non-null when hashCode is called.
     */
    public final Map<Object, Integer> headerFooter;
    public final SpanConfig replicants;

    public Spans(Map headerFooter, SpanConfig replicants) {
        this.headerFooter = headerFooter;
        this.replicants = replicants;

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Spans)) return false;
        Spans that = (Spans) other;
        if (!Preconditions2.areEqual(this.headerFooter, that.headerFooter)) return false;
        if (!Preconditions2.areEqual(replicants, that.replicants)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are hashed directly, so neither may be null when hashing.
        int result = headerFooter.hashCode();
        result = result * 31 + replicants.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Spans(headerFooter=" + headerFooter + ", replicants=" + replicants + ')';
    }
}
