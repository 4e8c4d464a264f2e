/*
 * Serializes a variable value type name as a single string. serialize writes the name's JSON form,
 * and deserialize reads a string and maps it back through fromJsonName. Both report the primitive
 * string descriptor that the static block builds once.
 */
package com.calreren.sdk.monitor;

import com.calreren.sdk.ui.Preconditions2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class VariableValueTypeSerializer implements KSerializer {

    public static final VariableValueTypeSerializer instance = new VariableValueTypeSerializer();

    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions2.checkNotNullParameter(decoder, "decoder");
        String str = decoder.decodeString();
        return JGOVariableValueType.Name.Companion.fromJsonName(str);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The cast comes before the null checks, so a value of any other type fails with
        // ClassCastException.
        JGOVariableValueType.Name value = (JGOVariableValueType.Name) o;
        Preconditions2.checkNotNullParameter(encoder, "encoder");
        Preconditions2.checkNotNullParameter(value, "value");
        encoder.encodeString(value.getJsonName());
    }

    static {
        // Declares the value as a primitive string for any kotlinx format, such as a plain JSON
        // string, under the given serial name.
        descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor(
                "JGOVariableValueType.Name",
                kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }
}
