package com.calreren.sdk.ui;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

import functions.ShareAction;

public interface AttributeListener {
    /**
     * Takes the attribute keys to watch and the callback to use for them.
     */
    public void observe(JGONodeAttributeKey[] keys, ShareAction callback);
}
