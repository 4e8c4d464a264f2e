package com.calreren.sdk.box;

/**
 * How a replicator's replicas span its tracks: one span for all of them (StaticSpan) or one per
 * replica in order (DynamicSpans).
 */
public sealed interface SpanConfig permits DynamicSpans, StaticSpan {
}
