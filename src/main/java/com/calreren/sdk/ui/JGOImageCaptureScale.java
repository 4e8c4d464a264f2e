package com.calreren.sdk.ui;

import entries.EnumEntryList;

public enum JGOImageCaptureScale {
    COVER("cover"),
    CONTAIN("contain");

    private static final EnumEntryList $ENTRIES = kotlin.enums.a_2.a(values());
    public static final ImageCaptureScaleCompanion Companion = new ImageCaptureScaleCompanion();
    private final String jsonValue;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * jsonValue is the serialized form, independent of the constant name, so renaming a constant
     * leaves JSON values unchanged.
     */
    JGOImageCaptureScale(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }
}
