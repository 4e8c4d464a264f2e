/*
 * Builds the click handler for a text box's annotated string. The tapped character offset is
 * looked up for a URL annotation, which is parsed against the scene's URI scheme into a
 * destination. Back links, scene links and other URLs each become a different action on the
 * scene's action queue. Clicks outside any link, and destinations that match no case, do nothing.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.ui.text.AnnotatedString
import com.calreren.sdk.actiondata.ActionRequestCompanion
import com.calreren.sdk.actiondata.JGOADExternalUrl
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.actiondata.NavigationAction
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.BackRequest
import com.calreren.sdk.box.CalrerenUriParser
import com.calreren.sdk.box.OtherData
import com.calreren.sdk.box.SceneRequest
import com.calreren.sdk.box.TextBoxNode
import com.calreren.sdk.ui.ViewSink
import com.calreren.sdk.ui.createDestination
import v7.ActionHandler

internal fun ViewSink.textLinkClick(annotatedText: AnnotatedString): (Int) -> Unit =
    onClick@{ offset: Int ->
        // take the first URL annotation at the clicked offset
        var urlAnnotation = annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()

        // if no urls found, return
        urlAnnotation ?: return@onClick
        // The receiver must be a TextBoxNode; its params give the scene context used for parsing
        // and dispatch.
        val box: JGOBox = this as TextBoxNode
        val destination = CalrerenUriParser.parse(
            urlAnnotation.item,
            box.params.scene.context.properties.uri.scheme,
        )
        when {
            // A back link navigates back and is reported as a button press.
            destination == BackRequest.INSTANCE -> box.params.scene.context.actionQueue.dispatchOnce(
                ActionRequestCompanion.create(
                    box,
                    ActionHandler(listOf(JGOActionType.NAVIGATE_BACK.name)),
                    JGOCauseType.CT_BUTTON_PRESS,
                ),
            )
            // Scene links replace the root scene, carrying the scene and content ids, the keyword
            // and the back flag from the parsed request.
            destination is SceneRequest -> box.params.scene.context.actionQueue.dispatch(
                JGOActionType.REPLACE_ROOT_SCENE,
                NavigationAction(
                    causeType = JGOCauseType.CT_WEBVIEW,
                    params = createDestination(destination.sceneId, destination.contentId),
                    propertyName = destination.smsKeyword,
                    pop = destination.back,
                ),
            )
            // Any other parsed URL becomes an HTTP action, unless the annotation text is blank.
            destination is OtherData && urlAnnotation.item.isNotBlank() ->
                box.params.scene.context.actionQueue.dispatch(
                    JGOActionType.HTTP,
                    JGOADExternalUrl.getActionForUrl(destination.url),
                )
            else -> Unit
        }
    }
