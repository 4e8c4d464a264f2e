/*
 * Value type that describes a date-time style as a set of components and turns it into a pattern
 * string.
 */
package com.calreren.sdk.infra;

import java.util.Set;

import com.calreren.sdk.ui.Preconditions2;

public final class Components implements DateTimeStyle {
    public final Set components;

    public Components(Set components) {
        this.components = components;
    }

    /**
     * Joins the mapped components with an empty separator, prefix and postfix and no length limit
     * (-1), so the order of the result follows the set's iteration order.
     */
    public final String toICUSkeleton() {
        return kotlin.collections.CollectionsKt.joinToString((Iterable) this.components, "", "", "", -1, "...", JGODateTimeFormat$DateTimeStyle$Components$toICUSkeleton$1.INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Components)) {
            return false;
        } else {
            Components that = (Components)other;
            // Set equality ignores insertion order, consistent with hashCode delegating to the
            // set.
            return Preconditions2.areEqual(this.components, that.components);
        }
    }

    @Override
    public int hashCode() {
        return this.components.hashCode();
    }

    @Override
    public String toString() {
        return "Components(components=" + this.components + ')';
    }
}
