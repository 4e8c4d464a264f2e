/*
 * Replaces the scene that encloses the current box's scene. It first resolves a destination
 * SceneDataImpl from the request, then looks two levels up from the scene's root box. If there is
 * no box above the parent, the replacement goes through the host's scene stack. Otherwise the
 * parent must be an IncludeBox: a ready template is fetched and the include is rendered locally,
 * with the previously included scene passed as the previous data. Any missing piece is logged, and
 * the action then ends quietly.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.actiondata.JGOADReplaceRootScene.Companion.ParamIndex
import com.calreren.sdk.box.IncludeBox
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.SceneIdChecks
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.`JGOLogger$ReportedError$Severity`
import navigation.replaceSceneInHost

class ReplaceParentSceneAction(private val params: ActionRequest) : Action {

    companion object

    /**
     * Read once at construction from slot 2; resolveParams reuses it for both perform and
     * toString.
     */
    private val transition = JGOTransition.fromString(params.forIndex(2).asString())

    override suspend fun perform(context: ActionContext) {
        // A missing or invalid scene id ends the action without any log.
        val sceneData = resolveParams() ?: run {
            return
        }

        val currentBox = params.box

        currentBox.let { theBox ->
            val parentBox = theBox.params.scene.rootBox.parent as? JGOBox
            val parentOfParent = parentBox?.parent as? JGOBox
            // Without a box above the parent the scene is replaced through the host
            if (parentOfParent !is JGOBox) {
                replaceSceneInHost(
                    theScreen = context.sceneStack,
                    sceneData = sceneData,
                    context = context,
                    actionState = params.causeType,
                    box = currentBox
                )
            } else {
                doReplaceParentScene(sceneData, context)
            }
        }
    }

    private suspend fun doReplaceParentScene(sceneData: SceneDataImpl, context: ActionContext) {
        val parentBox = params.box.params.scene.rootBox.parent as? JGOBox
        val includeBox = parentBox ?: run {
            context.logger.warn("JGOADReplaceParentScene", null) {
                "box has no parent, cannot replace with $sceneData"
            }
            return
        }

        if (includeBox !is IncludeBox) {
            context.logger.report(
                `JGOLogger$ReportedError$Severity`.CONTENT,
                RuntimeException("Cannot replace include, not an include box")
            )
            return
        }
        // The replacement goes ahead only with a ready template; a null id or a failed download
        // leads to the warning below.
        val template = ReadyTemplateLoader().getReadyTemplate(
            sceneId = sceneData.templateId,
            context = context
        ).getOrNull() ?: run {
            context.logger.warn("JGOADReplaceParentScene", null) {
                "Failed to get template for scene $sceneData"
            }
            return
        }

        // Null when nothing is included yet; otherwise the old ids are kept but the transition and
        // property are dropped.
        val previousSceneData = includeBox.getIncludedScene()?.let {
            SceneDataImpl(
                it.templateId,
                it.contentId,
                null,
                null
            )
        }

        context.taskScheduler.renderLocalScene(
            sceneData,
            previousSceneData,
            includeBox,
            template
        )
    }

    private fun resolveParams(): SceneDataImpl? {
        val sceneId = params
            .forEnum(ParamIndex.SCENE_ID)
            .asSceneId()
            ?: return null
        if (!SceneIdChecks.isValid(sceneId)) return null
        // A missing content id falls back to the current scene's own content id.
        val contentId = params
            .forEnum(ParamIndex.CONTENT_ID)
            .asContentId()
            ?: params.box.params.scene.contentId

        return SceneDataImpl(
            sceneId,
            contentId,
            transition,
            null,
        )
    }

    /**
     * Gives "NAV>>dest=<data>;<wire cause>", or "NAV>;<wire cause>" when the params do not
     * resolve.
     */
    override fun toString() = "NAV>${resolveParams()?.let { ">dest=$it" } ?: ""};${CauseTypeMapper.toWireName(params.causeType)}"
}
