/*
 * Wraps a string identifier that must be neither blank nor the word "null" in any case, and
 * serializes through ContentIdSerializer. Ordering, equality, hashing and toString all use only
 * the wrapped string.
 */
package com.calreren.sdk.box;

@kotlinx.serialization.Serializable(with = ContentIdSerializer.class)
public final class ContentId implements Comparable {
    public static final JGOContentId$Companion Companion = new JGOContentId$Companion();
    public final String value;

    public ContentId(String id) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(id, "id");
        this.value = id;
        boolean well;
        // Examples: "", "  " and "NULL" throw IllegalArgumentException, while "abc" is kept. The
        // field is set before the check, but a failing object is never returned to the caller.
        if (kotlin.text.StringsKt.isBlank(id) || kotlin.text.StringsKt.equals(
                    "null",
                    id,
                    true
                   )) {
            well = false;
        } else {
            well = true;
        }
        if (well) {
        } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final int compareTo(Object other) {
        // The cast comes first, so a non-ContentId argument throws ClassCastException. Ordering is
        // plain String order, which puts "a10" before "a9".
        ContentId contentId = (ContentId) other;
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(contentId, "other");
        return value.compareTo(contentId.value);
    }

    @Override
    public final String toString() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentId)) return false;
        ContentId contentId = (ContentId) other;
        if (!com.calreren.sdk.ui.Preconditions2.areEqual(
                this.value, contentId.value
                                                       )) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
