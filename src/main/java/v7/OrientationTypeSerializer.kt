/*
 * Maps JGOOrientationType to a JSON string and back by entry name; unlike box types, reading never
 * fails.
 */
package v7

import com.calreren.sdk.box.params.JGOOrientationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Orientation locks are written in lower case ("portrait"); any other text reads as ANY. */
object OrientationTypeSerializer : KSerializer<JGOOrientationType> {
    override val descriptor = PrimitiveSerialDescriptor("JGOOrientationType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JGOOrientationType {
        val name = decoder.decodeString()
        // Matching ignores case, so "PORTRAIT" and "portrait" read alike. Anything unmatched,
        // including an empty string, falls back without an error.
        return JGOOrientationType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: JGOOrientationType.ANY
    }

    /**
     * Lower-casing on write keeps the output readable by deserialize.
     */
    override fun serialize(encoder: Encoder, value: JGOOrientationType) = encoder.encodeString(value.name.lowercase())
}
