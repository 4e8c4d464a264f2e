/*
 * Two image scaling choices, each paired with the lowercase string used for it in JSON.
 */
package com.calreren.sdk.ui;

import kotlin.enums.EnumEntries;

public enum JGOImageCaptureScale {
    COVER("cover"),
    CONTAIN("contain");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ImageCaptureScaleCompanion Companion = new ImageCaptureScaleCompanion();
    /**
     * Set once per constant: cover for COVER and contain for CONTAIN.
     */
    private final String jsonValue;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    JGOImageCaptureScale(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }
}
