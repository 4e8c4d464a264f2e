package com.calreren.sdk.actiondata;

/**
 * The companion object's holder of SetLayerPropertyAction; it has no members of its own.
 */
public final class SetLayerPropertyActionCompanion {
}
