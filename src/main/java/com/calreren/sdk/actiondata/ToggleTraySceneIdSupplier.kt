/*
 * Supplies the tray scene ID read from parameter 2 of the request, which may be null.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.SceneId
import functions.Supplier

internal class ToggleTraySceneIdSupplier(private val params: ActionRequest): Supplier<SceneId?> {
    override fun invoke(): SceneId? = params.forIndex(2).asSceneId()
}
