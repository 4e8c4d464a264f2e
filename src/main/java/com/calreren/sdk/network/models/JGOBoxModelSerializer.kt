/*
 * Chooses, box by box, which serializer reads a scene tree node. The choice rests on the node's
 * "type" text, matched against the box type names. JGOSceneModel.rootBox uses this object, so
 * every box nested in a scene goes through the same choice.
 */
package com.calreren.sdk.network.models

import com.calreren.sdk.box.params.JGOBoxType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a box of the scene tree as the model of its "type"; a type with no model of its own, or
 * none given, reads as the plain JGOBoxModel.
 */
object JGOBoxModelSerializer : JsonContentPolymorphicSerializer<JGOBoxModel>(JGOBoxModel::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<JGOBoxModel> {
        // The element must be a JSON object, or jsonObject throws. If "type" is absent, name is
        // null.
        val name = element.jsonObject["type"]?.jsonPrimitive?.content
        // The match ignores case, so "flex" and "Flex" both pick FLEX. A null name matches no
        // entry, and so does unknown text; both fall to the else branch, which reads the node as
        // the plain JGOBoxModel.
        return when (JGOBoxType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }) {
            JGOBoxType.ANNULUS -> JGOAnnulusBoxModel.serializer()
            // Several box types share one model class. For example, FLEX and NON_SCROLLING_FLEX
            // both read as JGOFlexBoxModel.
            JGOBoxType.FLEX, JGOBoxType.NON_SCROLLING_FLEX -> JGOFlexBoxModel.serializer()
            JGOBoxType.GRADIENT -> JGOGradientBoxModel.serializer()
            JGOBoxType.RADIAL_GRADIENT -> JGORadialGradientBoxModel.serializer()
            JGOBoxType.HIDDENFIELD -> JGOFormFieldBoxModel.serializer()
            // Hardware button, shake and pull boxes all read as the same action box model.
            JGOBoxType.HW_BTN, JGOBoxType.SHAKE, JGOBoxType.PULL -> JGOActionBoxModel.serializer()
            JGOBoxType.IMAGE -> JGOImageBoxModel.serializer()
            JGOBoxType.INCLUDE -> JGOIncludeBoxModel.serializer()
            JGOBoxType.LOADING -> JGOLoadingBoxModel.serializer()
            JGOBoxType.LOTTIE -> JGOLottieBoxModel.serializer()
            JGOBoxType.PAGER -> JGOPagerBoxModel.serializer()
            JGOBoxType.PDF -> JGOPDFBoxModel.serializer()
            JGOBoxType.REPLICATOR, JGOBoxType.NON_SCROLLING_REPLICATOR -> JGOReplicatorBoxModel.serializer()
            JGOBoxType.SIGNATURE -> JGOSignatureBoxModel.serializer()
            JGOBoxType.SLIDER -> JGOSliderBoxModel.serializer()
            JGOBoxType.SUBMITBUTTON -> JGOSubmitBoxModel.serializer()
            JGOBoxType.SWIPE -> JGOSwipeBoxModel.serializer()
            JGOBoxType.SWITCH -> JGOSwitchBoxModel.serializer()
            JGOBoxType.TEXTFIELD, JGOBoxType.TEXTAREA -> JGOTextFieldBoxModel.serializer()
            JGOBoxType.VIDEO -> JGOVideoBoxModel.serializer()
            JGOBoxType.WEBVIEW -> JGOWebviewBoxModel.serializer()
            // These four types use the members of PassThroughBoxModelSerializer rather than a
            // generated model serializer.
            JGOBoxType.TEXT -> PassThroughBoxModelSerializer.text
            JGOBoxType.TIMER -> PassThroughBoxModelSerializer.timer
            JGOBoxType.EMBED -> PassThroughBoxModelSerializer.embed
            JGOBoxType.BARCODE -> PassThroughBoxModelSerializer.barcode
            else -> JGOBoxModel.serializer()
        }
    }
}
