/*
 * Shows an included scene in a view and reports how long it took to load. When the box has an
 * included scene, its root box is built into a view, and that view, the template id and the box's
 * transition are wrapped in a JGOIncludeSceneViewModel. That model is stored in the target's text
 * state. A local-scene-load debug event then goes through the scene context's reporter.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.IncludeBox
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.ui.compose.TextInputViewState
import kotlin.jvm.internal.m_2

internal object IncludedSceneBinding : (TextInputModel, IncludeBox) -> Unit {
    override fun invoke(target: TextInputModel, linkedBox: IncludeBox) {
        val scene = linkedBox.getIncludedScene()
        // A null scene leaves the target's current content and reports nothing.
        if (scene != null) {
            val box = scene.rootBox.buildView()!!
            val transition = linkedBox.transition
            val templateId = scene.templateId
            val sceneViewModel = JGOIncludeSceneViewModel(box, templateId, transition)
            (target as TextInputViewState).text.value = sceneViewModel
            val context = scene.context
            val load = m_2.i1(context.timeSource)
            // Elapsed time runs from the scene's timer up to the value read from the context's
            // time source.
            val duration = scene.timer.durationTo(load)
            // The structured data carries the same formatted duration as the message text.
            val data = HashMap<String, String>()
            data["duration"] = EventReporter.format(duration)
            context.report.report(
                JGOReportEventType.DEBUG_LOCAL_SCENE_LOAD,
                "load time for ${SceneDataImpl(templateId, scene.contentId, linkedBox.transition, null).describe()}: ${EventReporter.format(duration)} secs (local_nav)",
                data
            )
        }
    }
}
