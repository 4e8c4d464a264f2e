package com.calreren.sdk.box.params;

/**
 * DEFAULT is declared first, so its ordinal is 0. The constants have no string key.
 */
public enum JGOFormTextAttributes$KeyboardType {
    DEFAULT,
    PHONE,
    NUMBER,
    DECIMAL,
    EMAIL;

    private static final la.a_2 $ENTRIES = kotlin.enums.a_2.a(values());
    public static final JGOFormTextAttributes$KeyboardType$Companion Companion = new JGOFormTextAttributes$KeyboardType$Companion();

    public static la.a_2 getEntries() {
        return $ENTRIES;
    }
}
