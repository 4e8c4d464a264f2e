/*
 * Checks that the action factory builds the expected action class for each action type, and that
 * requests it has no case for are passed to the extensions. mapped pairs each type with its class.
 * The test builds a request from each lowercased type name through ActionsFixture, checks the type
 * it resolves to, then compares the created action's class. It then installs an ActionExtension as
 * fallbackProvider and checks that requests with no type or with UNITY receive the extension's
 * action.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.infra.JGOAndroidExtensions
import com.calreren.sdk.infra.ActionExtension
import com.calreren.sdk.span.BeginUploadAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import com.calreren.sdk.SdkTestRunner
import org.junit.runner.RunWith
import kotlin.reflect.KClass

@RunWith(SdkTestRunner::class)
class ActionFactoryTest {
    /**
     * Some types share a class (SUBMIT_FORM and TRIGGER_SUBMIT, SHOW_ERROR_MESSAGE and
     * SHOW_MESSAGE, INIT_TRAY and TOGGLE_TRAY), so the class alone cannot tell them apart; the
     * test also checks each request's actionType.
     */
    private val mapped: Map<JGOActionType, KClass<*>> = mapOf(
        JGOActionType.MAXIMIZE_BRIGHTNESS to MaximizeBrightnessAction::class, JGOActionType.EXIT to ExitAction::class,
        JGOActionType.PAUSE_CALREREN to PauseCalrerenAction::class, JGOActionType.PROMPT_FOR_SERVICES to JGOADPromptForServices::class,
        JGOActionType.INVOKE_ACTIONS to InvokeActionsAction::class, JGOActionType.REPLACE_INCLUDE to JGOADReplaceInclude::class,
        JGOActionType.REPLACE_PARENT_SCENE to ReplaceParentSceneAction::class, JGOActionType.REPLACE_ROOT_SCENE to NavigationAction::class,
        JGOActionType.REFRESH_SCENE to JGOADRefreshScene::class, JGOActionType.REFRESH_VARIABLE to RefreshVariableAction::class,
        JGOActionType.SET_LAYER_PROPERTY to SetLayerPropertyAction::class, JGOActionType.MARK_CONTENT_READ to MarkContentReadAction::class,
        JGOActionType.LOGOUT to LogoutAction::class, JGOActionType.SUBMIT_FORM to SubmitFormAction::class,
        JGOActionType.TRIGGER_SUBMIT to SubmitFormAction::class, JGOActionType.SHOW_SPINNER to ShowSpinnerAction::class,
        JGOActionType.SHOW_ERROR_MESSAGE to ShowMessageAction::class, JGOActionType.SHOW_MESSAGE to ShowMessageAction::class,
        JGOActionType.CLOSE_TRAY to CloseTrayAction::class, JGOActionType.CHANGE_TRAY to JGOADChangeTray::class,
        JGOActionType.INIT_TRAY to ToggleTrayAction::class, JGOActionType.TOGGLE_TRAY to ToggleTrayAction::class,
        JGOActionType.EXPANDO to ExpandoAction::class, JGOActionType.ANIMATE to JGOADAnimate::class,
        JGOActionType.CAPTURE_PHOTO to CapturePhotoAction::class, JGOActionType.CAPTURE_SIGNATURE to CaptureSignatureAction::class,
        JGOActionType.CLEAR_SIGNATURE to ClearSignatureAction::class, JGOActionType.SELECT_DOCUMENT to SelectDocumentAction::class,
        JGOActionType.SELECT_IMAGE to JGOADSelectImage::class, JGOActionType.QR_SCAN to JGOADQRScan::class,
        JGOActionType.CARD_SCAN to CardScanAction::class, JGOActionType.TRACK_EVENT to CustomEventAction::class,
        JGOActionType.OPEN_APP to OpenAppAction::class, JGOActionType.SHARE to JGOADShare::class,
        JGOActionType.MAP to MapAction::class, JGOActionType.SMS to JGOADExternalSms::class,
        JGOActionType.TEL to ExternalDialerAction::class, JGOActionType.EMAIL to ExternalEmailAction::class,
        JGOActionType.HTTP to ExternalUrlAction::class, JGOActionType.SSE to SseAction::class,
        JGOActionType.REQUEST_APP_REVIEW to RequestAppReviewAction::class, JGOActionType.COCOS2D to Cocos2dxAction::class,
        JGOActionType.PLAY_VIDEO to PlayVideoAction::class, JGOActionType.PLAY_AUDIO to PlayAudioAction::class,
        JGOActionType.SPAN_DOCUMENT_UPLOAD to BeginUploadAction::class, JGOActionType.DOWNLOAD to DownloadFileAction::class,
        JGOActionType.SCAN_FOR_BEACONS to ScanForBeaconsAction::class, JGOActionType.SELECT_ITEM to ListPickerAction::class,
        JGOActionType.PICK_DATE to DatePickerAction::class, JGOActionType.ADD_TO_CALENDAR to AddToCalendarAction::class,
    )

    @Test
    fun eachNamedTypeBuildsItsActionAndTheRestGoToTheExtension() {
        // f supplies the SDK and builds an action request from a handler name.
        val f = ActionsFixture("a")
        // a handler's name is matched whatever its case; an empty or unknown name has no type
        mapped.forEach { (type, cls) ->
            val request = f.request(type.name.lowercase())
            assertEquals(type, request.actionType)
            // The type name is the assertion message, so a failure shows which entry of mapped
            // broke.
            assertEquals(type.name, cls, f.sdk.actionFactory.createAction(request)!!::class)
        }
        assertNull(ActionTypeLookup.fromName(""))
        assertNull(f.request("nope").actionType)
        // what the factory has no case for asks the extensions (none are registered, so no action)
        assertNull(f.sdk.actionFactory.createAction(f.request("unity")))
        // Any object works as the marker; assertSame proves that this exact instance came from the
        // extension.
        val marker = ExitAction()
        val extension = object : ActionExtension {
            override suspend fun getEmbed(p0: com.calreren.sdk.box.EmbedType?): Any? = null
            override fun getShareAction() = null
            override fun onWebMessage(map: MutableMap<Any?, Any?>?) {}
            // Answers only for requests with no type, as with an unknown name, or with UNITY;
            // anything else gets null.
            override fun getAction(arg: ActionRequest?) = marker.takeIf { arg?.actionType == null || arg.actionType == JGOActionType.UNITY }
        }
        // Replaces the fallback with one wrapping only this extension, reusing the SDK's
        // extensions context.
        f.sdk.actionFactory.fallbackProvider = JGOAndroidExtensions(f.sdk.androidExtensions.context, listOf(extension))
        // nope resolves to no type, so the factory falls back and gets the marker.
        assertSame(marker, f.sdk.actionFactory.createAction(f.request("nope")))
        // UNITY in upper case resolves to UNITY, a type the factory has no case for, so it also
        // reaches the extension.
        assertSame(marker, f.sdk.actionFactory.createAction(f.request("UNITY")))
    }
}
