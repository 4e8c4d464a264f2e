package com.calreren.sdk.monitor

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.infra.ActionDispatcher
import com.calreren.sdk.infra.InteractionState
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.persistent.SceneRepository
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.tasks.TaskExecutor
import kotlinx.coroutines.Job
import launch.RootSceneLauncher

/**
 * What runs for the scenes shown: the current scene's watchers and callbacks, the running entries
 * and the history of those that ended. A new root scene resets it; a refreshed scene clears the
 * entries and the history.
 */
class ServerVariableMonitor internal constructor(
    logger: JGOLogger,
    lifecycleEvents: LifecycleEvents,
    interactionState: InteractionState,
    sceneRoot: JGOSceneRoot,
    actionDispatcher: ActionDispatcher,
    tray: JGOTray,
    sceneRepository: SceneRepository,
    sceneDownloader: JGOSceneDownloader,
    executor: TaskExecutor,
    threads: AppThreads,
    rootSceneLauncher: RootSceneLauncher,
) {
    val sceneWatchers: MutableList<Job> = mutableListOf()
    val sceneCallbacks: MutableList<Job> = mutableListOf()
    val entries: MutableList<Job> = mutableListOf()
    val history: MutableList<Job> = mutableListOf()

    /** Cancels everything the previous scene started. */
    fun reset() {
        sceneWatchers.forEach { it.cancel() }
        sceneWatchers.clear()
        sceneCallbacks.forEach { it.cancel() }
        sceneCallbacks.clear()
        cancelPendingActions()
    }

    /** Moves the entries that have ended to the history. */
    fun refresh() {
        val ended = entries.filter { it.isCompleted }
        entries.removeAll(ended)
        history.addAll(ended)
    }

    fun cancelPendingActions() {
        entries.forEach { it.cancel() }
        history.addAll(entries)
        entries.clear()
    }
}
