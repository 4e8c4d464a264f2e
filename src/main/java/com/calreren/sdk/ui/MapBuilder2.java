package com.calreren.sdk.ui;

import java.util.LinkedHashMap;

import functions.Transform;

public final class MapBuilder2 {
    public final Transform builder;

    public final LinkedHashMap values;

    /**
     * The builder runs once, here, filling an insertion-ordered map; values keeps that order and
     * is not rebuilt later.
     */
    public MapBuilder2(Transform builder) {
        Preconditions2.checkNotNull(builder, "builder");
        this.builder = builder;
        LinkedHashMap hashMap = new LinkedHashMap();
        builder.invoke(new KeyedNodeApplier(hashMap));
        this.values = hashMap;
    }
}
