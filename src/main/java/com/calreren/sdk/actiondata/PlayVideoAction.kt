/*
 * Plays a video full-screen and waits for the dialog to finish. The video URI is positional
 * parameter 0, and parameter 2 turns on player controls. Before playing, the URI is swapped for a
 * local copy when one exists. The order is the eager file cache first, then a raw asset, then the
 * cache's fallback path. The dialog also gets the audio setting from the box registry.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.network.`JGOEagerFileCache$Scope` as EagerFileScope
import com.calreren.sdk.ui.FullScreenVideoDialog
import kotlin.Unit as UnitResult

internal class PlayVideoAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): Any {
        // A var because one of the lookups below may replace it with a local path.
        var uri = params.forIndex(0).asString()
        if (uri.isNullOrBlank()) {
            context.logger.warn("JGOADPlayVideo", null, { "Missing video uri" })
            return UnitResult
        }

        // The lookups are tried in this order, and the first non-null result wins.
        val cached = context.eagerFileCache.cachedFile(uri, EagerFileScope.VIDEO)
        if (cached != null) {
            uri = cached
        } else {
            // Fall back to a local asset
            val rawPath = context.assets.resolveRawUri(uri, EagerFileScope.VIDEO)
            if (rawPath != null) {
                uri = rawPath
            } else {
                // Last resort: the cache's fallback lookup
                val fallback = context.eagerFileCache.fallbackPath(uri, EagerFileScope.VIDEO)
                // If all three lookups return null, the original remote URI is played unchanged.
                if (fallback != null) {
                    uri = fallback
                }
            }
        }

        // Parameter 1 is not read here. An absent or unparseable value at index 2 hides the
        // controls.
        val showControls = params.forIndex(2).asBoolean() ?: false
        context.dialogs.await(FullScreenVideoDialog(uri, showControls, context.boxRegistry.isAudioEnabled()))
        return UnitResult
    }

    override fun toString(): String = "PLAY_VIDEO"

    companion object
}
