/*
 * Runs the builder once, in the constructor, against a KeyedNodeApplier wrapping a fresh
 * LinkedHashMap. It then keeps that map as values, mapping attribute keys to sets of two-argument
 * callbacks in key insertion order.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapBuilder2 {
    public final Function1 builder;

    public final LinkedHashMap<JGONodeAttributeKey, Set<Function2<Object, Object, Object>>> values;

    public MapBuilder2(Function1 builder) {
        Preconditions2.checkNotNull(builder, "builder");
        this.builder = builder;
        LinkedHashMap<JGONodeAttributeKey, Set<Function2<Object, Object, Object>>> hashMap = new LinkedHashMap<>();
        builder.invoke(new KeyedNodeApplier(hashMap));
        this.values = hashMap;
    }
}
