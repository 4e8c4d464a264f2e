/*
 * Supplies the SceneId serializer and a lenient parser that turns a string into a SceneId or null.
 */
package com.calreren.sdk.box;

import kotlinx.serialization.KSerializer;

public final class JGOSceneId$Companion {

    public final KSerializer serializer() {
        return SceneIdSerializer.INSTANCE;
    }

    /**
     * Returns null for a null input or when the SceneId constructor throws
     * IllegalArgumentException; any other exception still propagates.
     */
    public static SceneId fromString(String value) {
        if (value != null) {
            try {
                return new SceneId(value);
            } catch (IllegalArgumentException e) {
                /* intentionally empty */
            }
        }
        return null;
    }
}
