/*
 * Supplies a navigation destination from action parameters. Content and scene ids are read at the
 * positions in JGOADReplaceRootScene's ParamIndex, and the target box at index 3.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.JGOBox

data class DynamicParams(val params: ActionRequest) : DestinationParams {
    override fun getDestinationContentId() = kotlin.jvm.internal.m_2.g0(params.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.CONTENT_ID))
    override fun getDestinationSceneId() = kotlin.jvm.internal.m_2.y0(params.forEnum(JGOADReplaceRootScene.Companion.ParamIndex.SCENE_ID))
    override fun getTargetBox(): JGOBox? = kotlin.jvm.internal.m_2.e0(params.forIndex(3))
}
