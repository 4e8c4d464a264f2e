/*
 * Lists the font weights, each pairing a numeric value with the set of names that denote it. The
 * values run from 100 for THIN to 900 for BLACK in steps of 100. Some weights accept several
 * names.
 */
package com.calreren.sdk.box.params;

import java.util.Set;

public enum JGOFontParams$FontWeight {
    THIN(kotlin.collections.SetsKt.setOf("thin"), 100),
    EXTRA_LIGHT(kotlin.collections.SetsKt.setOf(new String[]{"extraLight", "ultraLight"}), 200),
    LIGHT(kotlin.collections.SetsKt.setOf("light"), 300),
    /**
     * Accepts normal, regular or book, with the numeric weight 400.
     */
    NORMAL(kotlin.collections.SetsKt.setOf(new String[]{"normal", "regular", "book"}), 400),
    MEDIUM(kotlin.collections.SetsKt.setOf("medium"), 500),
    SEMI_BOLD(kotlin.collections.SetsKt.setOf(new String[]{"semiBold", "demiBold"}), 600),
    BOLD(kotlin.collections.SetsKt.setOf("bold"), 700),
    EXTRA_BOLD(kotlin.collections.SetsKt.setOf(new String[]{"extraBold", "ultraBold"}), 800),
    BLACK(kotlin.collections.SetsKt.setOf(new String[]{"black", "heavy"}), 900);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final JGOFontParams$FontWeight$Companion Companion = new JGOFontParams$FontWeight$Companion();
    /**
     * The names keep the order they were given in, which makes the first one the key.
     */
    private final Set<String> names;
    private final int value;

    JGOFontParams$FontWeight(Set<String> names, int value) {
        this.names = names;
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the first name, for example "extraLight" for EXTRA_LIGHT. getKey and toString
     * therefore never return the alternative names.
     */
    public final String getKey() {
        return (String) kotlin.collections.CollectionsKt.first((Iterable) this.names);
    }

    public final Set<String> getNames() {
        return this.names;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return getKey();
    }
}
