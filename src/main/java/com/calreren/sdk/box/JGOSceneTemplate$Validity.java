/*
 * Gives the three states of a scene template: valid, expired by TTL, or invalidated.
 */
package com.calreren.sdk.box;

public enum JGOSceneTemplate$Validity {
    VALID,
    TTL_EXPIRED,
    INVALIDATED,
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
