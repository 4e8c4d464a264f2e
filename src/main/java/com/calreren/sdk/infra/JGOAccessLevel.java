/*
 * Enumerates permission access levels, each carrying the string used for it in JSON.
 */
package com.calreren.sdk.infra;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOAccessLevel {
    NONE("none"),
    DENIED("denied"),
    UNSUPPORTED("unsupported"),
    ON_DEMAND("on-demand"),
    FOREGROUND("foreground"),
    ALWAYS("always");

    /**
     * Built once, so getEntries returns the same list in declaration order on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final AccessLevelCompanion Companion = new AccessLevelCompanion();

    private final String jsonValue;

    private JGOAccessLevel(String json) {
        this.jsonValue = json;
    }

    // True for every level that grants access while the app is in use.
    public final boolean getIncludesForegroundAccess() {
        // NONE, DENIED and UNSUPPORTED give false.
        return this == FOREGROUND || this == ALWAYS || this == ON_DEMAND;
    }

    public final String getJsonValue() {return jsonValue; }

    @Override
    public String toString() {
        // Returning jsonValue makes string conversion give "on-demand" rather than the constant
        // name ON_DEMAND.
        return this.jsonValue;
    }
}
