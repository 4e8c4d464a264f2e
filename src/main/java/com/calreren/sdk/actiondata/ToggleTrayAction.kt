/*
 * Shows or toggles a tray through the task launcher, taking its scene ids, size and edge from
 * supplier functions. The request-based constructor builds suppliers that read the action
 * parameters and never animates. The direct constructor captures fixed values and animates. Each
 * perform compares the wanted ids with the tray's root scene to decide whether to toggle.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.infra.v
import com.calreren.sdk.ui.`JGOTray$Edge` as Edge

/**
 * The suppliers run on each perform and toString call, not at construction.
 */
internal class ToggleTrayAction(
    val templateIdSupplier: () -> SceneId?,
    val contentIdSupplier: () -> ContentId?,
    val sizeSupplier: () -> Float,
    val edgeSupplier: () -> Edge,
    val animate: Boolean,
    val toggleSceneTray: Boolean
    ) : Action {
    /**
     * Here animate is false, so perform can only open a tray and then optionally flip the scene
     * tray's open state.
     */
    constructor(
        params: ActionRequest,
        toggleSceneTray: Boolean,
    ) : this(
        templateIdSupplier = ToggleTraySceneIdSupplier(params),
        contentIdSupplier = ToggleTrayContentIdSupplier(params),
        sizeSupplier = ToggleTrayHeightSupplier(params),
        edgeSupplier = ToggleTrayEdgeSupplier(params),
        animate = false,
        toggleSceneTray = toggleSceneTray
    )

    /**
     * Here animate is true and toggleSceneTray false, so perform only toggles a tray already
     * showing with the same ids.
     */
    constructor(
        edge: Edge,
        size: Float,
        templateId: SceneId?,
        contentId: ContentId?
    ) : this(
        templateIdSupplier = { templateId },
        contentIdSupplier = { contentId },
        sizeSupplier = { size },
        edgeSupplier = { edge },
        animate = true,
        toggleSceneTray = false
    )

    override suspend fun perform(context: ActionContext) {
        val templateId = templateIdSupplier() ?: run {
            context.logger.warn("JGOADToggleTray", null) { "Missing tray template id" }
            return
        }
        val contentId = contentIdSupplier()
        val current = context.tray.rootScene
        // Both ids must match, so a null contentId matches only a root scene whose content id is
        // also null.
        val isShowing = current != null &&
            current.templateId == templateId &&
            current.contentId == contentId
        if (animate) {
            // Only a tray that is currently showing can be closed here.
            if (!isShowing) {
                context.logger.v("JGOADToggleTray") { "Tray is not showing" }
                return
            }
            context.taskLauncher.toggle(templateId, contentId, sizeSupplier(), edgeSupplier(), true)
            return
        }
        // Without animation, a tray already showing these ids is left as it is.
        if (!isShowing) {
            context.taskLauncher.toggle(templateId, contentId, sizeSupplier(), edgeSupplier(), false)
        }
        if (toggleSceneTray) {
            val sceneTray = context.tray
            // A null flow value counts as closed, so the tray is set open.
            if (sceneTray.isTrayOpenFlow.value == true) {
                sceneTray.setTrayOpen(false)
            } else {
                sceneTray.setTrayOpen(true)
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder("TRAY>")
        sb.append(",mEdge=${edgeSupplier()}")
        sb.append(",mSize=${sizeSupplier()}")
        sb.append(",tId=${templateIdSupplier()}")
        sb.append(",cId=${contentIdSupplier()}")
        return sb.toString()
    }

    companion object
}
