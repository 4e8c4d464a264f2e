/*
 * Value object pairing an index with its data item. It is compared by both fields, and data may be
 * null.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

public final class ReplicantSpec {
    public final int index;
    public final Object data;

    public ReplicantSpec(int index, Object data) {
        super();
        this.index = index;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ReplicantSpec)) {
            return false;
        }

        ReplicantSpec spec = (ReplicantSpec)other;
        if(this.index != spec.index) {
            return false;
        }

        return Preconditions2.areEqual(this.data, spec.data);
    }

    @Override
    public final int hashCode() {
        // Index times 31 plus the data hash, with 0 for null data: index 2 with null data hashes
        // to 62.
        int result = this.index * 0x1F;
        Object data = this.data;
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        return "JGOReplicantSpec(index=" + this.index + ", data=" + this.data + ')';
    }
}
