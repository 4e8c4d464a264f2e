package com.calreren.sdk.actiondata

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.JGOTransition
import properties.BoxProperty

/**
 * Every property re-reads adParams on each access, so nothing is cached. Equality and hashCode
 * rest on adParams alone.
 */
class AdDynamicParams(
    private val adParams: ActionRequest
) : ScenePushParams {
    override val transition: JGOTransition
        get() = JGOTransition.fromString(adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.TRANSITION).asString())

    override val params: BoxProperty?
        get() = adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.PARAMS).asParams()?.let { BoxProperty(it) }

    override val destinationContentId: ContentId?
        get() = adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.CONTENT_ID).asContentId()

    override val destinationSceneId: SceneId?
        get() = adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.SCENE_ID).asSceneId()

    override val pop: Int?
        get() = adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.POP).asIntOrNull()

    override fun toString(): String {
        return "DynamicParams(adParams=$adParams)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDynamicParams) return false
        if (adParams != other.adParams) return false
        return true
    }

    override fun hashCode(): Int {
        return adParams.hashCode()
    }
}
