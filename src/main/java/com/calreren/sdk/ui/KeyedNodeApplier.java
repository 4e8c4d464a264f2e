/*
 * Records applier functions per attribute key in the map passed in at construction, and mutates
 * that map in place.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class KeyedNodeApplier implements AttributeListener {
    public final Map applierMap;

    public KeyedNodeApplier(LinkedHashMap linkedHashMap) {
        this.applierMap = linkedHashMap;
    }

    @Override // com.calreren.sdk.ui.AttributeListener
    public final void observe(JGONodeAttributeKey[] jGONodeAttributeKeyArr, Function2 function1) {
        Preconditions2.checkNotNullParameter(function1, "applier");
        for (JGONodeAttributeKey jGONodeAttributeKey : jGONodeAttributeKeyArr) {
            Map map = this.applierMap;
            Object obj = map.get(jGONodeAttributeKey);
            if (obj == null) {
                obj = new LinkedHashSet();
                map.put(jGONodeAttributeKey, obj);
            }
            ((Set) obj).add(function1);
        }
    }
}
