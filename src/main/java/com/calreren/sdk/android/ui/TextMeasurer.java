package com.calreren.sdk.android.ui;

/**
 * The text measurer that box layout holds (AppServices.layoutMeasurement): ui.compose's
 * AndroidTextMeasurer, which its callers cast it to; declares no members of its own.
 */
public interface TextMeasurer {
}
