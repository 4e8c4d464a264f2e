/*
 * Groups known lowercase family names into generic categories that FontCategoryLookup.fromFamily
 * matches against.
 */
package com.calreren.sdk.assets;

import java.util.Set;

import kotlin.collections.EmptySet;

public enum JGOFontCategory {
    /**
     * The shown sets share no names, so a family matches at most one category whatever the scan
     * order.
     */
    SANS(kotlin.collections.SetsKt.setOf(new String[]{"sans", "sans-serif", "roboto", "san francisco", "arial", "open sans", "helvetica"})),
    SERIF(kotlin.collections.SetsKt.setOf(new String[]{"serif", "times", "times new roman", "palatino", "georgia", "garamond", "baskerville", "goudy", "fantasy"})),
    MONOSPACE(kotlin.collections.SetsKt.setOf(new String[]{"monospace", "sans-serif-monospace", "monaco"})),
    SERIF_MONOSPACE(kotlin.collections.SetsKt.setOf(new String[]{"serif-monospace", "courier", "courier new"})),
    /**
     * The empty set never matches; fromFamily returns UNKNOWN only as its fallback.
     */
    UNKNOWN(EmptySet.INSTANCE);


    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final FontCategoryLookup Companion = new FontCategoryLookup();
    private final Set<String> knownFontFamilies;

    JGOFontCategory(Set knownFontFamilies) {
        this.knownFontFamilies = knownFontFamilies;
    }


    public final Set<String> getKnownFontFamilies() {
        return this.knownFontFamilies;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
