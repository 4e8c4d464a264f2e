/*
 * Maps each action type in an ActionRequest to a new Action object that will later run that
 * request. createAction reads the request's actionType and hands most action classes the whole
 * request. A few cases first pull out the box and the cause type, or wrap the request in a
 * dedicated parameter reader. Any type the list does not match goes to the optional
 * fallbackProvider, so a caller can add extra action kinds by setting that field before it calls
 * createAction.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.infra.ActionExtension
import com.calreren.sdk.span.BeginUploadAction

internal class ActionFactory {
    /**
     * Consulted only for action types the when does not match. While it is null, those requests
     * give no action.
     */
    var fallbackProvider: ActionExtension? = null

    /**
     * Returns a fresh Action on each call, or null when the type is unmatched and no fallback is
     * set or the fallback itself returns null.
     */
    fun createAction(params: ActionRequest): Action? {
        // The cause type is passed positionally to the scene actions that take (box, index, …)
        // instead of the whole request.
        val index = params.causeType
        val box = params.box
        // Several pairs of types share one action class, so those pairs behave the same unless the
        // class itself checks actionType.
        return when (params.actionType) {
            JGOActionType.MAXIMIZE_BRIGHTNESS -> MaximizeBrightnessAction()
            JGOActionType.EXIT -> ExitAction()
            JGOActionType.PAUSE_CALREREN -> PauseCalrerenAction()
            JGOActionType.PROMPT_FOR_SERVICES -> JGOADPromptForServices(params)
            JGOActionType.INVOKE_ACTIONS -> InvokeActionsAction(params)
            // Parameter 2 holds the transition name, parsed here so JGOADReplaceInclude receives a
            // JGOTransition.
            JGOActionType.REPLACE_INCLUDE -> JGOADReplaceInclude(box, JGOTransition.fromString(params.forIndex(2).asString()), index, DynamicParams(params))
            JGOActionType.REPLACE_PARENT_SCENE -> ReplaceParentSceneAction(params)
            // Root-scene replacement reuses NavigationAction with a null final argument and
            // dynamic parameters built from the request.
            JGOActionType.REPLACE_ROOT_SCENE -> NavigationAction(box, index, AdDynamicParams(params), null)
            JGOActionType.NAVIGATE_BACK -> NavigateBackAction(box, index)

            JGOActionType.REFRESH_SCENE -> JGOADRefreshScene(params)
            JGOActionType.REFRESH_VARIABLE -> RefreshVariableAction(params)
            // Layer-property, logout and submit actions get a reader wrapped around the request
            // rather than the raw request.
            JGOActionType.SET_LAYER_PROPERTY -> SetLayerPropertyAction(box, SetLayerPropertyParamsProvider(params))
            JGOActionType.MARK_CONTENT_READ -> MarkContentReadAction(params)
            JGOActionType.LOGOUT -> LogoutAction(ActionParamsAccessor(params))
            JGOActionType.SUBMIT_FORM,
            JGOActionType.TRIGGER_SUBMIT -> SubmitFormAction(SubmitFormTimeoutSupplier(params))
            JGOActionType.SHOW_SPINNER -> ShowSpinnerAction(params)
            JGOActionType.SHOW_ERROR_MESSAGE,
            JGOActionType.SHOW_MESSAGE -> ShowMessageAction(params)
            JGOActionType.CLOSE_TRAY -> CloseTrayAction()
            JGOActionType.CHANGE_TRAY -> JGOADChangeTray(params)
            // INIT_TRAY passes toggleSceneTray = true and TOGGLE_TRAY passes false; otherwise both build
            // the same action.
            JGOActionType.INIT_TRAY -> ToggleTrayAction(params, toggleSceneTray = true)
            JGOActionType.TOGGLE_TRAY -> ToggleTrayAction(params, toggleSceneTray = false)
            JGOActionType.EXPANDO -> ExpandoAction(params)
            JGOActionType.ANIMATE -> JGOADAnimate(params)
            JGOActionType.CAPTURE_PHOTO -> CapturePhotoAction(params)
            JGOActionType.CAPTURE_SIGNATURE -> CaptureSignatureAction(params)
            JGOActionType.CLEAR_SIGNATURE -> ClearSignatureAction(params)
            JGOActionType.SELECT_DOCUMENT -> SelectDocumentAction(params)
            JGOActionType.SELECT_IMAGE -> JGOADSelectImage(params)
            JGOActionType.QR_SCAN -> JGOADQRScan(params)
            JGOActionType.CARD_SCAN -> CardScanAction(params)
            JGOActionType.TRACK_EVENT -> CustomEventAction(params)

            JGOActionType.OPEN_APP -> OpenAppAction(params)
            JGOActionType.SHARE -> JGOADShare(params)
            JGOActionType.MAP -> MapAction(params)
            JGOActionType.SMS -> JGOADExternalSms(params)
            JGOActionType.TEL -> ExternalDialerAction(params)
            JGOActionType.EMAIL -> ExternalEmailAction(params)
            JGOActionType.HTTP -> ExternalUrlAction(params)
            JGOActionType.SSE -> SseAction(params)
            JGOActionType.REQUEST_APP_REVIEW -> RequestAppReviewAction()
            JGOActionType.COCOS2D -> Cocos2dxAction(params)

            JGOActionType.PLAY_VIDEO -> PlayVideoAction(params)
            JGOActionType.PLAY_AUDIO -> PlayAudioAction(params)
            JGOActionType.SPAN_DOCUMENT_UPLOAD -> BeginUploadAction(params)
            JGOActionType.DOWNLOAD -> DownloadFileAction(params)
            JGOActionType.SCAN_FOR_BEACONS -> ScanForBeaconsAction(params)
            JGOActionType.SELECT_ITEM -> ListPickerAction(params)
            JGOActionType.PICK_DATE -> DatePickerAction(params)
            // Any type not listed below this point falls through to fallbackProvider.
            JGOActionType.ADD_TO_CALENDAR -> AddToCalendarAction(params)
            else -> fallbackProvider?.getAction(params)
        }
    }
}
