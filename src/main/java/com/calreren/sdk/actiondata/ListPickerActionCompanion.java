package com.calreren.sdk.actiondata;

/**
 * The companion object's holder of ListPickerAction; it has no members of its own.
 */
public final class ListPickerActionCompanion {
}
