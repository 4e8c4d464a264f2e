/*
 * Upload states with their lowercase JSON strings; toString is not overridden, so string
 * conversion yields the constant name such as SUCCESS, not "success".
 */
package com.calreren.sdk.infra;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOUploadStatus {
    STARTED("started"),
    ERROR("error"),
    SUCCESS("success");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    private final String jsonValue;
    private JGOUploadStatus(String json) {
        this.jsonValue = json;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }
}
