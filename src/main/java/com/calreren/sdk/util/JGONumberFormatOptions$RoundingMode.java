/*
 * Rounding modes for number formatting, each tied to a camel-case jsName such as halfExpand.
 * JS_NAME_INDEX maps those names back to modes through a case-insensitive TreeMap, so halfeven and
 * HALFEVEN find HALF_EVEN just as halfEven does.
 */
package com.calreren.sdk.util;

import java.util.ArrayList;

import kotlin.Pair;

public enum JGONumberFormatOptions$RoundingMode {
    CEIL("ceil"),
    FLOOR("floor"),
    EXPAND("expand"),
    TRUNC("trunc"),
    HALF_EXPAND("halfExpand"),
    HALF_TRUNC("halfTrunc"),
    HALF_EVEN("halfEven");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final RoundingModeCompanion Companion = new RoundingModeCompanion();
    static final RoundingModeIndex JS_NAME_INDEX;
    private final String jsName;

    static {
        // Enum static blocks run after every constant is constructed, so values() is complete here
        // and each jsName is already set.
        JGONumberFormatOptions$RoundingMode[] modes = values();
        ArrayList list = new ArrayList(modes.length);
        for (JGONumberFormatOptions$RoundingMode mode : modes) {
            String jsName = mode.jsName;
            list.add(new Pair(jsName, mode));
        }
        JS_NAME_INDEX = new RoundingModeIndex(list);
    }

    JGONumberFormatOptions$RoundingMode(String jsName) {
        this.jsName = jsName;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJsName() {
        return this.jsName;
    }
}
