/*
 * Converts between JSON and BoxProperty by way of JsonElement. Decoding reads one element and
 * stores its toPlain form. Encoding rebuilds an element from the held value with toJsonElement.
 */
package v7

import jsonutil.toJsonElement
import jsonutil.toPlain
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/** Reads any JSON value into a BoxProperty holding its plain form, and writes it back. */
object BoxPropertySerializer : KSerializer<BoxProperty> {
    /**
     * The descriptor is JsonElement's own, so anything that walks descriptors sees an arbitrary
     * JSON element.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    /**
     * The cast means this works only under the Json format; any other decoder fails with a
     * ClassCastException before reading.
     */
    override fun deserialize(decoder: Decoder): BoxProperty =
        BoxProperty((decoder as JsonDecoder).decodeJsonElement().toPlain())

    override fun serialize(encoder: Encoder, value: BoxProperty) =
        (encoder as JsonEncoder).encodeJsonElement(toJsonElement(value.value))
}
