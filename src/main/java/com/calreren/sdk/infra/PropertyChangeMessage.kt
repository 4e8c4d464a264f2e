/*
 * Builds a log line describing a property code change, with its scene and content ids, only when
 * invoked.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.property.PropertyCode

internal class PropertyChangeMessage(
    private val newPropCode: PropertyCode,
    private val sceneId: SceneId,
    private val contentId: ContentId
) : () -> String {
    override fun invoke(): String {
        // The restart part of the text is always the literal true.
        return "change to: $newPropCode, restart: true, sceneId: $sceneId, contenId: $contentId"
    }
}
