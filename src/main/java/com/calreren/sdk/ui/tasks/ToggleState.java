/*
 * Immutable value holding a float size, a non-null edge and a ttlExpired flag, with field-wise
 * equality, a matching hash and a Toggle(size=..., edge=..., ttlExpired=...) text form. The
 * constructor passes edge to checkNotNullParameter, which is why hashCode can call edge.hashCode
 * directly.
 */
package com.calreren.sdk.ui.tasks;

import com.calreren.sdk.ui.JGOTray$Edge;
import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

public final class ToggleState extends UiTask {
    public final float size;
    public final JGOTray$Edge edge;
    public final boolean ttlExpired;

    public ToggleState(float size, JGOTray$Edge edge, boolean ttlExpired) {
        Preconditions2.checkNotNullParameter(edge, "edge");
        this.size = size;
        this.edge = edge;
        this.ttlExpired = ttlExpired;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendBoolChar(new StringBuilder("Toggle(size=").append(this.size).append(", edge=")
                .append(this.edge).append(", ttlExpired="), this.ttlExpired, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleState)) {
            return false;
        }
        ToggleState otherToggleState = (ToggleState) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, the same view
        // Float.hashCode takes, so equal toggles hash alike.
        if (Float.compare(this.size, otherToggleState.size) != 0) {
            return false;
        }
        // The edge is compared by reference, not through equals.
        if (this.edge != otherToggleState.edge) {
            return false;
        }
        return this.ttlExpired == otherToggleState.ttlExpired;
    }

    @Override
    public final int hashCode() {
        // Computes (Float.hashCode(size) * 31 + edge.hashCode()) * 31 +
        // Boolean.hashCode(ttlExpired), mixing the fields in declaration order.
        return Boolean.hashCode(this.ttlExpired) + ((this.edge.hashCode() + (Float.hashCode(this.size) * 31)) * 31);
    }
}
