/*
 * Turns attribute names into node attribute keys. The four plain bound names map to the intrinsic
 * bound keys first. Any other name is looked up in the JSON constant map. Null, empty and unknown
 * names all give NONE, so the result is never null.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.ui.Preconditions2;

public final class NodeAttributeKeys {

    /**
     * For example, "width" returns BOX_BOUNDS_INTRINSIC_WIDTH before the map is consulted, so
     * these four names are never looked up there.
     */
    public static JGONodeAttributeKey parse(String str) {
        if (Preconditions2.areEqual(str, "height")) {
            return JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT;
        }
        if (Preconditions2.areEqual(str, "top")) {
            return JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP;
        }
        if (Preconditions2.areEqual(str, "left")) {
            return JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT;
        }
        if (Preconditions2.areEqual(str, "width")) {
            return JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH;
        }
        return parseOrNone(str);
    }

    public static JGONodeAttributeKey parseOrNone(String str) {
        JGONodeAttributeKey it;
        // Null and empty names return NONE without touching the map.
        if (str == null || str.length() == 0) {
            it = JGONodeAttributeKey.NONE;
        } else {
            JGONodeAttributeKey placeholder = (JGONodeAttributeKey) JGONodeAttributeKey.jsonConstantsToObservableMaps.get(str);
            // An unknown name becomes NONE instead of null.
            if (placeholder == null) {
                placeholder = JGONodeAttributeKey.NONE;
            }
            it = placeholder;
            Preconditions2.validateNotNull(it);
        }
        return it;
    }
}
