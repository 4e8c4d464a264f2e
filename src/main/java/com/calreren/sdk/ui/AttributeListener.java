/*
 * Callback contract that watches a set of node attribute keys and calls a two-argument function.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

import kotlin.jvm.functions.Function2;

public interface AttributeListener {
    public void observe(JGONodeAttributeKey[] keys, Function2 callback);
}
