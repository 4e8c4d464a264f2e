package com.calreren.sdk.infra

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.ThreadedRootBox
import com.calreren.sdk.monitor.JGODateValueType
import com.calreren.sdk.monitor.JGOVariable
import com.calreren.sdk.network.FenceRepository
import com.calreren.sdk.network.FencesDownloader
import com.calreren.sdk.network.JGOStartupLauncher
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.persistent.GeofenceLoader
import com.calreren.sdk.persistent.SceneRepository
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.ReportHandler
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.OverlayQueue
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask
import kotlinx.coroutines.flow.first
import launch.RootSceneLauncher

/**
 * The app's content lifecycle: resuming content starts the start-up launcher (the stored stack
 * or the start scene), the restart flag, the "time" variable the clock updates, and a switch to
 * another property.
 */
class JGOLifecycle internal constructor(
    appConfig: AppConfig,
    platformInfo: PlatformInfoImpl,
    private val lifecycleEvents: LifecycleEvents,
    report: EventReporter,
    reportHandler: ReportHandler,
    private val logger: JGOLogger,
    private val propertyManager: JGOPropertyManager,
    private val startupLauncher: JGOStartupLauncher,
    private val interactionState: InteractionState,
    variableRepository: JGOVariableRepository,
    geofenceLoader: GeofenceLoader,
    settings: AppPersistentStore,
    loading: OverlayQueue,
    private val launchUriHandler: LaunchUriHandler,
    private val sceneRoot: JGOSceneRoot,
    tray: JGOTray,
    sceneRepository: SceneRepository,
    fenceRepository: FenceRepository,
    private val executor: TaskExecutor,
    sceneGlobals: ThreadedRootBox,
    fencesDownloader: FencesDownloader,
    deviceIdentity: DeviceIdentity,
    timeSource: b0_2,
    rootSceneLauncher: RootSceneLauncher,
) {
    var isRestarting = false

    val timeVariable: JGOVariable =
        JGOVariableRepository.createInstanceVariable(variableRepository, "time", JGODateValueType, null)

    init {
        // The content stops being interactive when its views stop.
        lifecycleEvents.registerLifecycle(object : ContentLifecycleListener() {
            override fun onAllViewsStopped() = interactionState.interactionFlow.j(false)
        })
    }

    /**
     * Tells the listeners that content resumes and has the start-up launcher show the app's scenes;
     * the content is interactive once it shows a root scene, and a launch link that waited for that
     * is dispatched then.
     */
    fun resumeContent() {
        logger.info(TAG, null, ResumeContentMessage)
        lifecycleEvents.emit(LifecycleEvent.ContentResumed.INSTANCE)
        startupLauncher.startupAndLaunchRootSceneIfNeeded()
        executor.launchTask {
            sceneRoot.roots.first { it != null }
            interactionState.interactionFlow.j(true)
            launchUriHandler.dispatchUrlSchemeAction()
        }
    }

    /**
     * A navigation into another property makes it the active one and resumes its content (true);
     * for the active property the plain navigation runs (false).
     */
    fun handleProperty(property: JGOProperty, sceneId: SceneId?, contentId: ContentId?): Boolean {
        if (propertyManager.hasProperty(property.code)) return false
        propertyManager.activePropertyCode = property.code
        resumeContent()
        return true
    }

    private companion object {
        const val TAG = "JGOLifecycle"
    }
}
