package com.calreren.sdk.actiondata

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.SceneIdChecks
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneDataImpl
import v7.BoxProperty

class ActionParamsAccessor(private val params: ActionRequest) : ActionParamsSource {
    override val causeType: JGOCauseType
        get() = params.causeType
    override val box: JGOBox?
        get() = params.box

    /**
     * Parameter slots are 0 scene id, 1 content id, 2 transition, 3 title and 4 overlay property.
     * Returns null when the scene id is missing or fails SceneIdChecks.isValid.
     */
    override fun buildParams(): SceneDataImpl? {
        val sceneId = params.forIndex(0).asSceneId() ?: return null
        if (!SceneIdChecks.isValid(sceneId)) return null

        // There is no fallback here, so contentId may stay null.
        val contentId = params.forIndex(1).asContentId()
        val transition = JGOTransition.fromString(params.forIndex(2).asString())

        return SceneDataImpl(
            sceneId,
            contentId,
            transition,
            params.forIndex(4).resolve(ActionValue.RAW)?.let { BoxProperty(it) }
        )
    }

    override val title: String?
        get() = params.forIndex(3).asString()
}
