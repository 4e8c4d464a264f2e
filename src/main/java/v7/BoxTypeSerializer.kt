/*
 * Maps JGOBoxType to a JSON string and back by entry name, so the enum's names are the wire
 * format.
 */
package v7

import com.calreren.sdk.box.params.JGOBoxType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Box types are written in lower case ("non_scrolling_box"); reading ignores case. */
object BoxTypeSerializer : KSerializer<JGOBoxType> {
    override val descriptor = PrimitiveSerialDescriptor("JGOBoxType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JGOBoxType {
        val name = decoder.decodeString()
        // Takes the first entry whose name matches. Unknown text, for example a misspelt type,
        // stops decoding with a SerializationException that quotes it.
        return JGOBoxType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: throw SerializationException("Unknown box type: $name")
    }

    /**
     * Writing lower-cases the name, so NON_SCROLLING_BOX goes out as non_scrolling_box and still
     * reads back.
     */
    override fun serialize(encoder: Encoder, value: JGOBoxType) = encoder.encodeString(value.name.lowercase())
}
