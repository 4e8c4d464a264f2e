package com.calreren.sdk.report;

/**
 * The kinds of analytics event the SDK reports: app start and stop, crashes, scene changes and
 * load times, deep links, pushes, shares, outgoing calls and messages, fences, USB, view times of
 * lists and web views, vendor captures, and debug and error notes.
 */
public enum JGOReportEventType {
    APP_START, APP_STOP, APP_CRASH, SCENE_CHANGE, SCENE_LOAD_TIME, DEEP_LINK, PUSH, LOGOUT, HTTP, SMS,
    TEL, MAILTO, MAP, SHARE, SHARE_EMAIL, SHARE_FACEBOOK, SHARE_SMS, SHARE_TWITTER, FENCE_ENTER, FENCE_EXIT,
    GT_USB_CON, GT_USB_DIS, LIST_VIEW_TIME, WEBVIEW, IDCOMPLY_DOCUMENT_CAPTURED, IDCOMPLY_SELFIE_CAPTURED,
    ACUANT_DOCUMENT_CAPTURED, ACUANT_SELFIE_CAPTURED, INFO, ERROR, DEBUG_STARTUP, DEBUG_FENCE_INFO, DEBUG_LOCAL_SCENE_LOAD,
    DEBUG_LOCAL_SCENE_CHANGE
}
