package com.calreren.sdk.box;

import kotlinx.serialization.KSerializer;

public final class JGOContentId$Companion {

    public final KSerializer serializer() {
        return ContentIdSerializer.INSTANCE;
    }

    /**
     * Returns null for null input or for any string the ContentId constructor rejects with
     * IllegalArgumentException; other exceptions still propagate.
     */
    public static ContentId fromString(String value) {
        if (value != null) {
            try {
                return new ContentId(value);
            } catch (IllegalArgumentException e) {
                /* intentionally empty */
            }
        }
        return null;
    }
}
