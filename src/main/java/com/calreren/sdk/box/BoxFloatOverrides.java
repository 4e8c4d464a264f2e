/*
 * Resolves a box's float attribute into a (current, target) pair. In toggle mode it also remembers
 * the value it left, keyed per attribute, so that the next toggle goes back to it.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import java.util.LinkedHashMap;

public final class BoxFloatOverrides {
    public final JGOBox box;
    /**
     * Holds at most one remembered value per attribute. An entry exists only between a first and a
     * second toggle.
     */
    public final LinkedHashMap overrides;

    public BoxFloatOverrides(JGOBox box) {
        super();
        Preconditions2.checkNotNullParameter(box, "box");
        this.box = box;
        this.overrides = new LinkedHashMap();
    }

    public final kotlin.Pair resolveFloat(JGONodeAttributeKey attribute, Float value, float target, boolean toggle) {
        Preconditions2.checkNotNullParameter(attribute, "attribute");
        // NaN counts as no value, so the box's current attribute is read instead; if that read
        // also gives nothing, the call throws.
        Float resolved = value == null || value.isNaN() ? null : value;
        if(resolved == null) {
            resolved = com.bugsnag.android.b0_2.J(this.box.getAttributeValue(attribute, ParserState.EMPTY));
            if(resolved == null) {
                throw new IllegalArgumentException("Could not read " + attribute + " value as Float");
            }
        }

        float current = resolved.floatValue();
        // When toggling, the first call stores the current value and the next one returns to it.
        if(toggle) {
            Float stored = (Float)this.overrides.get(attribute);
            if(stored == null) {
                this.overrides.put(attribute, Float.valueOf(current));
            }
            else {
                target = stored.floatValue();
                this.overrides.remove(attribute);
            }
        }

        // Example: value 1.0, target 0.5, toggle on gives (1.0, 0.5) and stores 1.0. A second
        // toggle with value 0.5 gives (0.5, 1.0) and clears the entry.
        return new kotlin.Pair(current, target);
    }
}
