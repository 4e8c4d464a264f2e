/*
 * Renders an included scene into a box on the main dispatcher and returns any failure as a value
 * instead of throwing it. A debug event naming the from and to scenes is reported first. The block
 * that does the rendering receives this renderer, so the internal fields are within its reach.
 */
package com.calreren.sdk.ui.tasks

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.box.IncludeBox
import com.calreren.sdk.box.SceneTemplate
import com.calreren.sdk.box.params.SceneData
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.ServerVariableMonitor
import com.calreren.sdk.network.BackgroundImageDownloader
import com.calreren.sdk.network.ScenePrefetchQueue
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.withContext

class JGOIncludedSceneRenderer(
    logger: JGOLogger,
    internal val executor: TaskExecutor,
    private val report: EventReporter,
    internal val backgroundImageDownloader: BackgroundImageDownloader,
    internal val monitor: ServerVariableMonitor?,
    internal val scenePrefetchQueue: ScenePrefetchQueue
) {
    suspend fun renderLocalScene(
        to: SceneData,
        from: SceneDataImpl?,
        includeBox: IncludeBox,
        template: SceneTemplate
    ): Throwable? {
        // The debug event is sent on the caller's dispatcher, before the switch to the main
        // thread.
        report.reportDebug(JGOReportEventType.DEBUG_LOCAL_SCENE_CHANGE, "from ($from) to ($to) (local_nav)")
        // The cast throws ClassCastException unless executor.threads is an AppThreads. The result
        // of the block is returned as is; null means no error. RenderIncludedScene.kt holds the
        // block.
        return withContext((executor.threads as AppThreads).mainDispatcher) {
            runCatching { renderIncludedScene(this@JGOIncludedSceneRenderer, includeBox, to, template) }.exceptionOrNull()
        }
    }

    companion object
}
