/*
 * Decodes one box's JSON object in two passes and builds the concrete model reflectively. The
 * first pass reads the whole object as a plain JGOBoxModel to collect the shared fields. The
 * second pass reads each own key with its paired serializer. The two value lists are joined and
 * passed positionally to a constructor of the target class. Writing is refused. The companion
 * holds one ready instance per box kind.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import v7.ActionHandlerSerializer
import v7.BoxPropertySerializer

/**
 * Reads the box models whose constructors take the shared box fields, in JGOBoxModel's order, and
 * then their own ([own], by JSON key and serializer, in the constructor's order): the text, timer,
 * embed and barcode boxes. The shared fields are read as a plain box.
 */
internal class PassThroughBoxModelSerializer<T : JGOBoxModel>(
    private val modelClass: Class<T>,
    private val own: List<Pair<String, KSerializer<*>>>,
) : KSerializer<T> {
    /**
     * The plain box's descriptor is reused, so it describes the shared fields only.
     */
    override val descriptor = JGOBoxModel.serializer().descriptor

    override fun deserialize(decoder: Decoder): T {
        val json = (decoder as JsonDecoder).json
        // The element is read once so that it can be decoded as a plain box and then searched for
        // the own keys.
        val element = decoder.decodeJsonElement()
        val base = json.decodeFromJsonElement(JGOBoxModel.serializer(), element)
        // A missing own key yields null rather than being skipped. The list length is therefore
        // fixed per kind: 55 shared values plus the own count, e.g. 55 + 13 = 68 for text boxes.
        val values = base.sharedValues() + own.map { (key, serializer) ->
            element.jsonObject[key]?.let { json.decodeFromJsonElement(serializer, it) }
        }
        // The constructor is chosen only by parameter count. single throws when no constructor, or
        // more than one, has exactly that many parameters.
        return modelClass.cast(modelClass.constructors.single { it.parameterCount == values.size }.newInstance(*values.toTypedArray()))
    }

    override fun serialize(encoder: Encoder, value: T) =
        throw SerializationException("${modelClass.simpleName} is only read")

    /**
     * This order must match the leading constructor parameters of every target class, because the
     * values are passed by position.
     */
    private fun JGOBoxModel.sharedValues() = listOf(
        type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage,
        pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable,
        scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom,
        marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, columnSpan, rowSpan, borderLeft, borderTop,
        borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom,
        roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation,
        pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children,
    )

    companion object {
        // Every key given here is read with BoxPropertySerializer.
        private fun properties(vararg keys: String) = keys.map { it to BoxPropertySerializer }

        val text = PassThroughBoxModelSerializer(
            JGOTextBoxModel::class.java,
            properties(
                "text", "textIndent", "textAlign", "textTransform", "textDecoration", "markup", "lineHeight",
                "letterSpacing", "textShadowX", "textShadowY", "textShadowRadius", "textShadowColor", "maxLength",
            ),
        )
        // The timer reads duration and repeat as box properties, then doneHandler as an action
        // handler: 58 values in all.
        val timer = PassThroughBoxModelSerializer(
            JGOTimerBoxModel::class.java,
            properties("duration", "repeat") + ("doneHandler" to ActionHandlerSerializer),
        )
        val embed = PassThroughBoxModelSerializer(JGOEmbedBoxModel::class.java, properties("embedType", "params"))
        val barcode = PassThroughBoxModelSerializer(JGOBarcodeBoxModel::class.java, properties("format", "data", "color", "maxBrightness"))
    }
}
