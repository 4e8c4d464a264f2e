/*
 * Serializes a SceneId as a string primitive described as "JGOSceneId", writing only its id and
 * wrapping the decoded string back into a SceneId.
 */
package com.calreren.sdk.box;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SceneIdSerializer implements KSerializer<Object> {
    public static final SceneIdSerializer INSTANCE = new SceneIdSerializer();
    public static final SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOSceneId",
            kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return new SceneId(decoder.decodeString());
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value must be a SceneId, or the cast throws.
        SceneId sceneId = (SceneId) value;
        encoder.encodeString(sceneId.id);
    }
}
