/*
 * Plain texts for the actions' log and error lines about photo and signature capture, card scans,
 * nested action lists, logout, navigation and SSE, plus a hex decoder. hexToBytes reads two
 * characters per byte: "0a1b" gives 10 and 27. A non-hex pair throws NumberFormatException.
 */
package com.calreren.sdk.actiondata

// Log texts of the actions, built only when the logger asks for them.

internal fun capturePhotoDenied() = "Camera access not granted"
internal fun capturePhotoResult(result: Any?) = "Photo captured: $result"
internal fun capturePhotoFailed() = "Photo capture failed"

internal fun captureSignatureNoTarget() = "no target layer found"
internal fun captureSignatureNotSignature() = "target layer is not a Signature layer"
internal fun captureSignatureNoView() = "Signature layer has no view"
internal fun captureSignatureFailed() = "Signature capture failed"

internal fun cardScanNoRegex() = "Missing card scan pattern"
internal fun cardScanDenied() = "Camera access not granted"

/**
 * index is the parameter position that was expected to hold the nested actions.
 */
internal fun invokeActionsMissing(index: Int) = "No action list at parameter $index"

/**
 * scene is printed through string templates, so null shows as "null".
 */
internal fun logoutMessage(scene: Any?) = "Logging out to $scene"

internal fun navigationErrorMessage(action: Any?) = "Invalid scene id: $action"
internal fun sceneMismatchMessage() = "Refresh skipped: another scene is showing"

internal fun sseMissingUrlMessage() = "Missing SSE url"

/** Hex text such as "0a1b" as its bytes. */
internal fun String.hexToBytes(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()
