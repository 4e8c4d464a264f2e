package com.calreren.sdk.ui

/** Thrown when the user cancels or dismisses a dialog without answering it. */
class JGOUserCanceledException : Exception()
