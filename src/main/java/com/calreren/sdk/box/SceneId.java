/*
 * Scene identifier wrapping a non-blank string other than "-1", with serialization handled by
 * SceneIdSerializer. Ordering, equality, hashing and printing all use that string alone.
 */
package com.calreren.sdk.box;

import kotlinx.serialization.Serializable;

@Serializable(with = SceneIdSerializer.class)
public final class SceneId implements Comparable {
    public static final JGOSceneId$Companion Companion = new JGOSceneId$Companion();
    public final String id;

    /**
     * The checks run after the assignment, but because the constructor throws, a rejected id never
     * yields an object. Example: " " and "-1" both throw IllegalArgumentException.
     */
    public SceneId(String id) {
        this.id = id;
        if (kotlin.text.StringsKt.isBlank(id)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if ("-1".equals(id)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final int compareTo(Object o) {
        SceneId other = (SceneId) o;
        // Order is plain string order, so "10" sorts before "9".
        return id.compareTo(other.id);
    }

    @Override
    public final String toString() {
        return id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneId)) {
            return false;
        }
        SceneId other = (SceneId) o;
        if (!id.equals(other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }
}
