package com.calreren.sdk.util;

/**
 * The companion object's holder; it has no members of its own.
 */
public final class ValueConverterCompanion {
}
