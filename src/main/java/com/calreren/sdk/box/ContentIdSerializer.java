/*
 * Serializes a content id as a bare string with kotlinx serialization. Writing emits the wrapped
 * value, and reading wraps the decoded string in a new ContentId, so the two round-trip.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ContentIdSerializer implements KSerializer<Object> {
    public static final ContentIdSerializer INSTANCE = new ContentIdSerializer();
    public static final SerialDescriptor DESCRIPTOR;

    static {
        // The descriptor is primitive and of kind string, so formats encode the id as a plain
        // string rather than as an object.
        DESCRIPTOR = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOContentId",
                kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions2.checkNotNullParam(decoder, "decoder");
        return new ContentId(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The value must be a ContentId; any other type fails this cast before the null checks
        // run.
        ContentId value = (ContentId) o;
        Preconditions2.checkNotNullParam(encoder, "encoder");
        Preconditions2.checkNotNullParam(value, "value");
        encoder.encodeString(value.value);
    }
}
