package com.calreren.sdk.ui.tasks

import com.calreren.sdk.box.AppServices
import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.RootLayoutFloat
import com.calreren.sdk.box.`JGOSceneTemplate$Validity`
import com.calreren.sdk.box.Scene
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.ScreenMetrics
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.persistent.SceneRepository
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.`JGOTray$Edge`
import kotlinx.coroutines.withContext

/**
 * Renders scenes into the tray: the tray actions' CHANGE_TRAY swaps its scene and TOGGLE_TRAY
 * opens or closes it. A template comes from the scene cache while valid, else from the server.
 */
class LocalSceneRenderer internal constructor(
    private val logger: JGOLogger,
    private val appServices: AppServices,
    private val sceneRepository: SceneRepository,
    private val executor: TaskExecutor,
    report: EventReporter,
    private val tray: JGOTray,
    private val sceneDownloader: JGOSceneDownloader,
    private val screenMetrics: ScreenMetrics,
) {
    /** Shows the scene in the tray, with the tray's width and edge unchanged and open or closed as it was. */
    suspend fun changeTray(sceneId: SceneId, contentId: ContentId?) {
        render(sceneId, contentId, null, null)
    }

    /**
     * Opens or closes the tray when it shows this scene; otherwise renders the scene into it with
     * the size and edge and opens it. The tray has no animation of its own, so animate is unused.
     */
    suspend fun toggle(templateId: SceneId, contentId: ContentId?, size: Float, edge: `JGOTray$Edge`, animate: Boolean) {
        val current = tray.rootScene
        if (current != null && current.templateId == templateId && current.contentId == contentId) {
            withContext(executor.foregroundDispatcher) { tray.setTrayOpen(tray.isTrayOpenFlow.value != true) }
        } else if (render(templateId, contentId, size, edge)) {
            withContext(executor.foregroundDispatcher) { tray.setTrayOpen(true) }
        }
    }

    /** Whether the template was found and its scene now shows in the tray. */
    private suspend fun render(sceneId: SceneId, contentId: ContentId?, width: Float?, edge: `JGOTray$Edge`?): Boolean {
        val cached = sceneRepository.retrieveForActiveProperty(sceneId)
        val template = if (cached != null && sceneRepository.getValidity(cached) == `JGOSceneTemplate$Validity`.VALID) {
            cached
        } else {
            sceneDownloader.downloadScene(sceneId).getOrElse {
                logger.warn("JGOTray", it) { "Failed to get tray template $sceneId" }
                return false
            }
        }
        withContext(executor.foregroundDispatcher) {
            // The scene is laid out at the tray's width (the one given, else the tray's own), on the screen's height.
            val scene = Scene(template, template.sceneId, contentId, appServices, RootLayoutFloat(width ?: tray.width, screenMetrics), emptyMap(), null)
            scene.attach()
            tray.setRootScene(scene, width, edge)
        }
        return true
    }
}
