package com.calreren.sdk.inspector;

/**
 * The companion object's holder of RemoteInspector; it has no members of its own.
 */
public final class RemoteInspectorCompanion {
}
