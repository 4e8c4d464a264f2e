/*
 * Log severities declared VERBOSE through ERROR, so ordinal rises with severity; getEntries
 * returns a cached list of them.
 */
package com.calreren.sdk.util;

public enum JGOLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
