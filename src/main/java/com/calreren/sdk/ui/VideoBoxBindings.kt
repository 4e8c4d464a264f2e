package com.calreren.sdk.ui

import com.calreren.sdk.assets.RawResourceResolver
import com.calreren.sdk.box.JGOImageGravity
import com.calreren.sdk.box.VideoBox
import com.calreren.sdk.box.params.JGONodeAttributeKey.*
import com.calreren.sdk.network.`JGOEagerFileCache$Scope`
import com.calreren.sdk.ui.compose.CheckboxState

/**
 * Each observe block runs when its attribute key changes and writes one property of the
 * CheckboxState listener, the video's state: checked is autoplay, indeterminate loop, pressed
 * controls, opacity volume and label the source.
 */
internal object VideoBoxBindings : AttributeBindings<VideoBox, CheckboxState> {
    override operator fun invoke(listener: BoxAttributeListener<VideoBox, CheckboxState>) {
        with(listener) {
            observe(AUTOPLAY) { box ->
                checked.value = box.autoplay.evaluateIfNeeded()
            }
            observe(BOX_LOOP) { box ->
                indeterminate.value = box.loop.evaluateIfNeeded()
            }
            observe(VIDEOBOX_VIDEO_CONTROLS) { box ->
                pressed.value = box.controls.evaluateIfNeeded()
            }
            observe(VIDEOBOX_VIDEO_VOLUME) { box ->
                opacity.value = (box.volume.evaluateIfNeeded() as Number).toFloat()
            }
            observe(VIDEOBOX_VIDEO_GRAVITY) { box ->
                val gravityName = box.gravity.evaluateIfNeeded() as String?
                // Gravity names match jsonValue ignoring case. An unknown or null name falls back
                // to NATURAL.
                gravity.value = JGOImageGravity.values()
                    .firstOrNull { it.jsonValue.equals(gravityName, ignoreCase = true) }
                    ?: JGOImageGravity.NATURAL
            }
            observe(VIDEOBOX_VIDEO_SOURCE) { box ->
                val raw = (box.videoSource.evaluateIfNeeded() as String?)?.takeUnless { it.isBlank() }
                // Resolve through the file cache and the resource resolver, falling back to the raw value.
                label.value = raw?.let {
                    // Lookup order is eager file cache, then raw resource, then the remote URL, then the
                    // raw string itself. The resource resolver must be a RawResourceResolver or
                    // the cast throws. A null or blank source becomes an empty string.
                    box.params.scene.context.eagerFileCache.cachedFile(it, `JGOEagerFileCache$Scope`.VIDEO)
                        ?: (box.params.scene.context.assets as RawResourceResolver).resolveRawUri(it, `JGOEagerFileCache$Scope`.VIDEO)
                        ?: box.params.scene.context.eagerFileCache.fallbackPath(it, `JGOEagerFileCache$Scope`.VIDEO)
                        ?: it
                } ?: ""
            }
            // Evaluated only; the result is not applied to the view.
            observe(VIDEOBOX_VIDEO_CURRENT_TIME) { box -> (box.currentTime.evaluateIfNeeded() as Number).toInt() }
            observe(VIDEOBOX_VIDEO_PLAYING) { box -> box.playing.evaluateIfNeeded() }
        }
    }
}
