/*
 * Switches the app's root scene. First it gets a valid template, either stored or downloaded, and
 * reports the change. Then it builds, attaches and shows the scene on the IO dispatcher. A delayed
 * loading indicator runs during the work and is cancelled however the call ends. For a new
 * template, the monitor's watchers and callbacks are cleared. When no navigation or restore is in
 * progress, stale launch parameters and a matching pending push are dropped, repository cleanup is
 * started, and the scene is queued for prefetch.
 */
package com.calreren.sdk.ui.tasks

import com.calreren.sdk.actiondata.CauseTypeMapper
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.assets.AssetLoader
import com.calreren.sdk.box.AppServices
import com.calreren.sdk.box.`JGOSceneTemplate$Validity`
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.`JGOSceneId$Companion`
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.Scene
import com.calreren.sdk.box.SceneTemplate
import com.calreren.sdk.box.ScreenMetrics
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneData
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LaunchUriHandler
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.infra.JGOAppSceneStack
import com.calreren.sdk.infra.JGOSceneStackItem
import com.calreren.sdk.monitor.ServerVariableMonitor
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.network.BackgroundImageDownloader
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.network.ScenePrefetchQueue
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.persistent.SceneRepository
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.JGORootSceneViewModel
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.OpenBoxTracker
import com.calreren.sdk.ui.OverlayQueue
import com.calreren.sdk.ui.showAfterDelay
import com.calreren.sdk.ui.SystemBarTheme
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JGORootSceneRenderer internal constructor(
    private val logger: JGOLogger,
    private val config: AppServices,
    private val executor: TaskExecutor,
    private val sceneStack: JGOAppSceneStack,
    private val monitor: ServerVariableMonitor,
    private val variableMonitor: JGOVariableMonitor,
    private val reports: EventReporter,
    private val assets: AssetLoader,
    private val loading: OverlayQueue,
    private val brightness: OpenBoxTracker,
    private val tray: JGOTray,
    private val sceneRoot: JGOSceneRoot,
    private val sceneRepository: SceneRepository,
    private val backgroundImageDownloader: BackgroundImageDownloader,
    private val navigationState: LaunchUriHandler,
    private val contentSettings: AppPersistentStore,
    private val propertyManager: JGOPropertyManager,
    private val scenePrefetchQueue: ScenePrefetchQueue,
    private val rootLayoutSpec: ScreenMetrics,
    private val sceneDownloader: JGOSceneDownloader
) {
    /**
     * Returns the shown scene, or null when no template could be obtained. Exceptions thrown while
     * building the scene still propagate once the indicator is cancelled.
     */
    suspend fun renderRootScene(
        to: SceneData,
        transition: JGOTransition,
        button: JGOBox?,
        how: JGOCauseType
    ): Scene? {
        // Launched in the executor's scope rather than the caller's, so it keeps running after
        // this call unless the finally block cancels it.
        val slowLoadIndicator = executor.scope.launch {
            loading.showAfterDelay()
        }
        try {
            return getReadyTemplate(to.templateId).fold(
                onSuccess = { template ->
                    monitor.reset()
                    backgroundImageDownloader.paused = true
                    tray.destroy()
                    val fromSceneItem = sceneStack.snapshot().lastOrNull()
                    val tags = HashMap<String, String>()
                    if (button != null) {
                        // For example, template name "home" and button "buy" give "home:buy". A
                        // null template name gives "null:buy".
                        tags["button"] = "${button.params.scene.template?.name}:${button.name}"
                    }
                    tags["how"] = CauseTypeMapper.toWireName(how)
                    if (fromSceneItem != null) {
                        // A scene is named by its description: template id, and content id if any.
                        tags["from"] = fromSceneItem.describe()
                    }
                    tags["to"] = to.describe()
                    reports.report(
                        JGOReportEventType.SCENE_CHANGE,
                        "from (${fromSceneItem?.describe()}) to (${to.describe()})",
                        tags
                    )
                    withContext((executor.threads as AppThreads).ioDispatcher) {
                        // The cast throws ClassCastException unless executor.threads is an
                        // AppThreads.
                        executeInBackground(to, transition, template)
                    }
                },
                onFailure = { throwable ->
                    logger.warn("JGORootSceneRenderer", throwable) { "Could not get template for $to" }
                    null
                },
            )
        } finally {
            // Runs on success, failure and exception alike.
            slowLoadIndicator.cancel("Finished rendering")
        }
    }

    private suspend fun executeInBackground(
        to: SceneData,
        transition: JGOTransition,
        template: SceneTemplate
    ): Scene {
        val previousScene = sceneRoot.currentScene
        // True when nothing is shown yet or the template id differs. Showing the same template
        // with other content counts as not new, so watchers survive.
        val isNewScene = !(previousScene != null && previousScene.templateId == to.templateId)
        config.timeSource.getTimeMillis()
        // Only stack items carry saved state; any other SceneData starts from an empty map.
        val stackState = (to as? JGOSceneStackItem)?.savedInstanceState ?: emptyMap()
        val scene = Scene(
            template,
            template.sceneId,
            to.contentId,
            config,
            rootLayoutSpec,
            stackState,
            to.params
        )
        // Assets are loaded before the loading overlay is dismissed and before the scene is
        // attached.
        assets.load(scene)
        loading.dismiss()
        scene.attach()
        // currentScene is still the previous scene here, because show is called further down.
        sceneRoot.currentScene?.let { brightness.removeBox(it) }

        // Scene template themes win over the stored settings, which win over the property's themes.
        val sceneTemplate = scene.template
        // LIGHT applies when no level sets a theme.
        val statusBarTheme = sceneTemplate?.statusBarTheme
            ?: contentSettings.statusBarTheme
            ?: propertyManager.activeProperty.statusBarTheme
            ?: SystemBarTheme.LIGHT
        val navigationBarTheme = sceneTemplate?.navigationBarTheme
            ?: contentSettings.navBarTheme
            ?: propertyManager.activeProperty.navigationBarTheme
            ?: SystemBarTheme.LIGHT
        // buildView must return a view, or the !! throws NullPointerException before anything is
        // shown. The trailing lambda reports load time with false.
        val viewModel = JGORootSceneViewModel(
            scene.templateId,
            scene.contentId,
            scene.rootBox.buildView()!!,
            transition,
            template.orientationLock,
            statusBarTheme,
            navigationBarTheme
        ) { scene.reportLoadTime(false) }
        sceneRoot.show(scene, viewModel)

        // Clearing happens after the new scene is shown, and only when the template changed.
        if (isNewScene) {
            monitor.sceneWatchers.clear()
            monitor.sceneCallbacks.clear()
        }
        val variables = scene.variables
        reports.setCurrentScene(SceneDataImpl(scene.templateId, scene.contentId, transition, to.params))
        variableMonitor.observe(variables, true)

        // During navigation or restore, every step in this block is skipped.
        if (!navigationState.isNavigating() && !navigationState.isRestoring()) {
            // Drop pending parameters that were meant for a different scene.
            if (navigationState.launchParams.isNotEmpty()) {
                // A missing sceneId passes null to fromString. A non-String value makes the cast
                // throw ClassCastException.
                val pendingSceneId = `JGOSceneId$Companion`.fromString(navigationState.launchParams["sceneId"] as String?)
                // The comparison uses the navigation state's own scene root, which by now holds
                // the scene just shown if it is the same root as this renderer's.
                if (navigationState.sceneRoot.currentScene?.templateId != pendingSceneId) {
                    navigationState.launchParams.clear()
                }
            }
            // The stored pending (push) scene is cleared only when both the id and the content id
            // match the scene just shown.
            if (scene.templateId == contentSettings.pushSceneId &&
                scene.contentId == contentSettings.pushContentId
            ) {
                contentSettings.setPendingPush(null, null, null)
            }
            // Cleanup runs as a separate task, so this method returns without waiting for it.
            executor.launchTask {
                sceneRepository.cleanUp()
            }
            scenePrefetchQueue.enqueue(scene)
        }
        return scene
    }

    /**
     * A null id fails with NullPointerException. A stored valid template succeeds at once.
     * Otherwise the result is whatever downloadScene returns.
     */
    suspend fun getReadyTemplate(templateId: SceneId?): Result<SceneTemplate> {
        if (templateId == null) {
            return Result.failure(NullPointerException("templateId is null"))
        }
        val template = sceneRepository.retrieveForActiveProperty(templateId)
        // A stored template is used only while it is valid. Otherwise it is fetched again by id.
        if (template != null && sceneRepository.getValidity(template) == `JGOSceneTemplate$Validity`.VALID) {
            return Result.success(template)
        }
        // Every job still running in the downloader's scope is cancelled before this download
        // starts.
        sceneDownloader.downloadScope.coroutineContext.cancelChildren(CancellationException("JGOSceneDownloader.cancelRequests()"))
        return sceneDownloader.downloadScene(templateId)
    }

    companion object
}
