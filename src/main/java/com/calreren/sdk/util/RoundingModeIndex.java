/*
 * Fills a TreeMap that orders string keys ignoring case from a list of key and value pairs. When
 * two keys differ only in case, the later pair's value replaces the earlier one under the first
 * key.
 */
package com.calreren.sdk.util;

import java.util.ArrayList;
import java.util.TreeMap;

public final class RoundingModeIndex {
    public final TreeMap index;

    public RoundingModeIndex(ArrayList entries) {
        TreeMap treeMap = new TreeMap(kotlin.text.StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
        this.index = treeMap;
        kotlin.collections.MapsKt.toMap(entries, treeMap);
    }
}
