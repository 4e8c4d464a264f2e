/*
 * Span configuration holding a single fixed span value, equal by that number.
 */
package com.calreren.sdk.box;

public final class StaticSpan implements SpanConfig {
    public final int span;


    public StaticSpan(int span) {
        this.span = span;
    }

    @Override
    public final String toString() {
        return "Static(span=" + span + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StaticSpan)) return false;
        StaticSpan that = (StaticSpan) other;
        return this.span == that.span;
    }

    @Override
    public final int hashCode() {
        // The span itself is the hash, so equal spans hash equally; a span of 3 hashes to 3.
        return this.span;
    }
}
