package com.calreren.sdk.network

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.box.Scene
import com.calreren.sdk.box.UrlBuilder
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.infra.SceneLifecycleMonitor
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.ui.tasks.TaskExecutor

/**
 * A scene's server-sent events (the SSE action): the events at a URL are read while the scene
 * lives (and the views run), and each one's JSON object of server variables sets their values.
 */
class HttpRequestHandler internal constructor(
    private val executor: TaskExecutor,
    private val fenceRepository: FenceRepository,
    private val logger: JGOLogger,
    private val json: JsonParser,
    private val variableMonitor: JGOVariableMonitor,
    lifecycleEvents: LifecycleEvents,
    threads: AppThreads,
    urlBuilder: UrlBuilder,
    sceneLifecycle: SceneLifecycleMonitor,
) {
    /** The streams read; they stop while the views are stopped. */
    val monitor = EventSourceMonitor(executor, logger, fenceRepository, lifecycleEvents)

    /** How many living scenes read each URL. */
    private val readers = HashMap<String, Int>()

    fun fetch(scene: Scene, url: String): Unit = synchronized(readers) {
        val count = readers[url] ?: 0
        readers[url] = count + 1
        if (count == 0) monitor.observe(url) { event ->
            val values = json.parseObject(event.data) ?: return@observe
            logger.debug("JGOSSE", null) { "Variables from $url: ${values.keys}" }
            variableMonitor.updateVariablesValueOrSaveAsUnused(values)
            variableMonitor.touchVariables(values.keys)
        }
        scene.scope.invokeOnCompletion {
            synchronized(readers) {
                val left = (readers[url] ?: 1) - 1
                if (left > 0) readers[url] = left else { readers.remove(url); monitor.stopObserving(url) }
            }
        }
    }
}
