/*
 * Two static helpers that script-facing code uses. containsText searches a box tree depth-first
 * for a substring in any TextBoxNode's transformed text, and stops at the first hit. wrap turns a
 * Map, a List, or a value that b0_2.P turns into a sequence into a MessageArguments node, and
 * gives an empty map node for anything else.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.TextBoxNode;
import com.calreren.sdk.infra.ListMessageArguments;
import com.calreren.sdk.infra.MapMessageArguments;
import com.calreren.sdk.infra.MessageArguments;
import com.calreren.sdk.parsers.ParserState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JsValueHelpers {
    // true when the box or any of its descendants holds text containing the given text
    public static boolean containsText(ParserState context, JGOBox box, String text, boolean ignoreCase) {
        // The node's own text is checked before its children, and children are visited in
        // getChildren order.
        if (box instanceof TextBoxNode) {
            String boxText = ((TextBoxNode) box).getTransformedText(context);
            // A node whose transformed text is null is treated as not matching, though its
            // children are still searched.
            if (boxText != null && kotlin.text.StringsKt.contains(boxText, text, ignoreCase)) {
                return true;
            }
        }
        for (Iterator iterator = box.getChildren().iterator(); iterator.hasNext();) {
            JGOBox child = (JGOBox) iterator.next();
            if (containsText(context, child, text, ignoreCase)) {
                return true;
            }
        }
        return false;
    }

    // wraps maps, lists and sequences as data nodes; anything else becomes an empty map node
    public static MessageArguments wrap(Object value) {
        MessageArguments node;
        if (value instanceof Map) {
            Map map = (Map) value;
            // Keys pass through String.valueOf and are kept in insertion order. If two keys map to
            // the same string, such as 1 and "1", the later value replaces the earlier one.
            Map stringKeyed = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(map.size()));
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                stringKeyed.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            node = new MapMessageArguments(stringKeyed);
        } else if (value instanceof List) {
            node = new ListMessageArguments((List) value);
        } else {
            kotlin.sequences.Sequence sequence = com.bugsnag.android.b0_2.P(value);
            // A value that b0_2.P cannot turn into a sequence, including null, becomes an empty
            // map node rather than an error.
            node = sequence != null ? new ListMessageArguments(kotlin.sequences.SequencesKt.toList(sequence)) : new MapMessageArguments(kotlin.collections.MapsKt.emptyMap());
        }
        return node;
    }
}
