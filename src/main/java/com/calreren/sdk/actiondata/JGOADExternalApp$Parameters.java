package com.calreren.sdk.actiondata;

/** The action's parameters in their order: each constant's ordinal is its parameter index. */
public enum JGOADExternalApp$Parameters {
    URI, FALLBACK_URL, TOOLBAR_COLOR, FOREGROUND_COLOR, BACK_BUTTON_TEXT
}
