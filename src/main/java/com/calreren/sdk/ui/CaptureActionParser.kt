package com.calreren.sdk.ui

import com.calreren.sdk.actiondata.ActionRequest
import com.calreren.sdk.box.ImageSize

/**
 * Helper for parsing common capture dialog parameters.
 */
object CaptureActionParser {
    /**
     * Parses the common capture params from the action request. The MIME types are read at `index`,
     * the quality, size and scale at the positions following `index`.
     */
    fun parseParams(params: ActionRequest, index: Int): CaptureOptions {
        val mimeTypes = params.forIndex(index).asStringList()
            .toSet()
            .takeIf { !it.contains("*/*") }
            ?: emptySet()
        // A missing or non-numeric quality defaults to 1. Other values are clamped: 0.05 becomes
        // 0.1 and 3 becomes 1.
        val quality = params.forIndex(index + 1).asFloatOrNull()?.coerceIn(0.1f, 1f) ?: 1f
        val sizeStr = params.forIndex(index + 2).asStringOrNull()
        val size = if (sizeStr.isNullOrBlank()) {
            null
        } else {
            // Expects "WxH", such as "640x480". Any other shape, or a non-integer part, gives a
            // null size.
            sizeStr.split("x").takeIf { it.size == 2 }
                ?.let {
                    ImageSize(
                        it[0].toIntOrNull() ?: return@let null,
                        it[1].toIntOrNull() ?: return@let null
                    )
                }
        }
        val scaleStr = params.forIndex(index + 3).asStringOrNull()
        // Matched case-insensitively. An unknown or missing scale falls back to CONTAIN.
        val scale = JGOImageCaptureScale.values().find {
            it.jsonValue.equals(scaleStr, ignoreCase = true)
        } ?: JGOImageCaptureScale.CONTAIN

        return CaptureOptions(mimeTypes, quality, size, scale)
    }

    fun parseParamsFirst(params: ActionRequest): CaptureOptions {
        return parseParams(params, 0)
    }
}
