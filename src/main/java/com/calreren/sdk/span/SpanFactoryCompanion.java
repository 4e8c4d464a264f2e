package com.calreren.sdk.span;

/**
 * The companion object's holder of SpanFactory; it has no members of its own.
 */
public final class SpanFactoryCompanion {
}
