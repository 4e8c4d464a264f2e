/*
 * Value holder pairing a numeric id with a name; equals, hashCode and toString all cover both
 * fields.
 */
package com.calreren.sdk.network;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Used to check the connectivity status of a resource (URI)
 */
public final class Resource {
    public final int id;
    public final String name;

    public Resource(int id, String name) {
        super();
        this.id = id;
        this.name = name;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Resource(id=");
        builder.append(this.id).append(", name=");
        return ComposeHelpers.appendStringChar(builder, this.name, ')');
    }

    @Override
    public final int hashCode() {
        // Example: id 2 and name "a" (hash 97) give 2 * 31 + 97 = 159.
        int result = this.id;
        result *= 31;
        return result + this.name.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Resource)) {
            return false;
        } else {
            Resource that = (Resource)other;
            if (this.id != that.id) {
                return false;
            } else {
                // Names are compared with areEqual only after the cheaper id check has passed.
                return Preconditions2.areEqual(this.name, that.name);
            }
        }
    }
}
