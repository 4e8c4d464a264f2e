package com.calreren.sdk.actiondata

import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.infra.ActionExtension
import com.calreren.sdk.span.BeginUploadAction

/**
 * Maps a request's actionType to the Action that performs it. Types without a case here go to
 * fallbackProvider.
 */
internal class ActionFactory {
    /**
     * Used only for action types with no case below; while it is null, those types yield no
     * action.
     */
    var fallbackProvider: ActionExtension? = null

    fun createAction(params: ActionRequest): Action? {
        // The request's causeType is passed on as the index for the navigation and box-cause
        // actions.
        val index = params.causeType
        val box = params.box
        return when (params.actionType) {
            ActionType.AD_DISMISS_KEYBOARD -> DismissKeyboardAction()
            ActionType.AD_MAXIMIZE_BRIGHTNESS -> MaximizeBrightnessAction()
            ActionType.AD_EXIT -> ExitAction()
            ActionType.AD_PAUSE -> PauseCalrerenAction()
            ActionType.SKU_REQUEST -> PromptForServicesAction(params)
            ActionType.AD_SHOW_DIALOG -> ShowDialogAction(params)
            ActionType.AD_INVOKE_ACTIONS -> InvokeActionsAction(params)
            // Parameter 2 holds the transition name, parsed here so NavigateAction receives a
            // JGOTransition.
            ActionType.NAVIGATE -> NavigateAction(box, JGOTransition.fromString(params.forIndex(2).asString()), index, DynamicParams(params))
            ActionType.REPLACE_PARENT_SCENE -> ReplaceParentSceneAction(params)
            ActionType.NAVIGATION_ACTION -> NavigationAction(box, index, AdDynamicParams(params), null)

            ActionType.BOX_CAUSE_ACTION -> BoxCauseAction(box, index)
            // NO_OP returns null without consulting fallbackProvider, so callers must accept a
            // null action.
            ActionType.NO_OP -> null
            ActionType.REFRESH_SCENE -> RefreshSceneAction(params)
            ActionType.REFRESH_VARIABLE -> RefreshVariableAction(params)
            ActionType.AD_REQUEST_LOCATION -> LocationRequestAction(params)
            ActionType.SET_LAYER_PROPERTY -> SetLayerPropertyAction(box, SetLayerPropertyParamsProvider(params))
            ActionType.MARK_CONTENT_READ -> MarkContentReadAction(params)
            ActionType.AD_LOGOUT -> LogoutAction(ActionParamsAccessor(params))
            // Submitting and saving a form build the same action from the same provider.
            ActionType.SUBMIT_FORM,
            ActionType.SAVE_FORM -> SubmitFormAction(SubmitFormProvider(params))
            ActionType.AD_SHOW_SPINNER -> ShowSpinnerAction(params)
            ActionType.OPEN_RESPOND_DIALOG,
            ActionType.AD_SEND_MESSAGE_TO_RESPOND -> ShowMessageAction(params)
            ActionType.CLOSE_TRAY -> CloseTrayAction()
            // OPEN_TRAY passes isExpand = true and TOGGLE_TRAY passes false; otherwise both build
            // the same action.
            ActionType.OPEN_TRAY -> ToggleTrayAction(params, isExpand = true)
            ActionType.TOGGLE_TRAY -> ToggleTrayAction(params, isExpand = false)
            ActionType.EXPAND_TRAY_VARIABLE,
            ActionType.COLLAPSE_TRAY_VARIABLE -> ExpandoAction(params)
            ActionType.ANIMATE -> AnimateAction(params)
            ActionType.AD_PHOTO_CAPTURE -> CapturePhotoAction(params)
            ActionType.AD_SIGNATURE_CAPTURE -> CaptureSignatureAction(params)
            ActionType.AD_SIGNATURE_CLEAR -> ClearSignatureAction(params)
            ActionType.AD_DOCUMENT_SELECT -> SelectDocumentAction(params)
            ActionType.AD_QR_CODE_SCAN -> QrScanAction(params)
            ActionType.CARD_SCAN -> CardScanAction(params)
            ActionType.JGO_ANALYTICS_EVENT_ACTION -> CustomEventAction(params)

            ActionType.OPEN_APP -> OpenAppAction(params)
            ActionType.SHARE_ACTION -> ShareAction(params)
            ActionType.MAP_ACTION -> MapAction(params)
            ActionType.EXTERNAL_SMS -> ExternalSmsAction(params)
            ActionType.EXTERNAL_DIALER -> ExternalDialerAction(params)
            ActionType.EXTERNAL_EMAIL -> ExternalEmailAction(params)
            ActionType.EXTERNAL_URL -> ExternalUrlAction2(params)
            ActionType.AD_REQUEST_REVIEW -> RequestAppReviewAction()
            ActionType.AD_TOGGLE_FLASH -> ToggleFlashAction(params)
            ActionType.COCOS2D -> Cocos2dxAction(params)

            ActionType.PLAY_VIDEO -> PlayVideoAction(params)
            ActionType.PLAY_AUDIO -> PlayAudioAction(params)
            ActionType.SHOW_MESSAGE -> ShowToastAction(params)
            ActionType.RELOAD -> ReloadAction()
            ActionType.JGO_AD_BEGIN_UPLOAD -> BeginUploadAction(params)
            // Both download types build the same action.
            ActionType.DOWNLOAD,
            ActionType.JGO_AD_DOWNLOAD_FILE -> DownloadFileAction(params)
            ActionType.SCAN_FOR_BEACONS -> ScanForBeaconsAction(params)
            ActionType.LIST_PICKER -> ListPickerAction(params)
            ActionType.DATE_PICKER -> DatePickerAction(params)
            ActionType.ADD_TO_CALENDAR -> AddToCalendarAction(params)
            else -> fallbackProvider?.getAction(params)
        }
    }
}
