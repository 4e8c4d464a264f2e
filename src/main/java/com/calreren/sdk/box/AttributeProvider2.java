/*
 * Declares one lookup that returns the node attribute stored under a given key.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;

public interface AttributeProvider2 {
    NodeAttribute getAttribute(JGONodeAttributeKey key);
}
