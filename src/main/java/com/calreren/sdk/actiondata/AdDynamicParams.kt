/*
 * Exposes an ActionRequest's replace-root-scene parameters as a ScenePushParams. Each getter looks
 * up its JGOADReplaceRootScene ParamIndex slot on every call instead of caching the result.
 * Equality and hash code rest only on the wrapped request, so two wrappers of equal requests are
 * interchangeable.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.JGOTransition
import v7.BoxProperty

class AdDynamicParams(
    private val adParams: ActionRequest
) : ScenePushParams {
    override fun getTransition(): JGOTransition? =
        JGOTransition.fromString(adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.TRANSITION).asString())

    /**
     * Null when the PARAMS slot yields no params; otherwise the value is wrapped in a new
     * BoxProperty on every call.
     */
    override fun getParams(): BoxProperty? =
        adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.PARAMS).asParams()?.let { BoxProperty(it) }

    override fun getDestinationContentId(): ContentId? =
        adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.CONTENT_ID).asContentId()

    override fun getDestinationSceneId(): SceneId? =
        adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.SCENE_ID).asSceneId()

    override fun getPop(): Int? =
        adParams.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.POP).asIntOrNull()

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
