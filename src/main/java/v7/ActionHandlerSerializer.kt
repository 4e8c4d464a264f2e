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

/** Reads a handler's JSON array (a lone value counts as a list of one) into an ActionHandler, and writes it back. */
object ActionHandlerSerializer : KSerializer<ActionHandler> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): ActionHandler =
        when (val value = (decoder as JsonDecoder).decodeJsonElement().toPlain()) {
            is List<*> -> ActionHandler(value)
            else -> ActionHandler(listOf(value))
        }

    override fun serialize(encoder: Encoder, value: ActionHandler) =
        (encoder as JsonEncoder).encodeJsonElement(toJsonElement(value.data))
}
