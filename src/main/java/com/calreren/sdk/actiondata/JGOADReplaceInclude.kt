/*
 * Replaces the scene an include box shows with a destination scene, taken from DestinationParams
 * or, through the secondary constructor, from a fixed destination and target box. perform first
 * resolves the destination from the params' scene id. It then loads that scene's ready template,
 * checks that the target is an include box, and passes the destination, the scene currently shown
 * and the template to the task scheduler for local rendering. A TTL-caused replace is dropped when
 * the include already shows a different scene. toString resolves the destination again and prints
 * it with the scene captured at construction.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.IncludeBox
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.SceneIdChecks
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.`JGOLogger$ReportedError$Severity` as Severity
import com.calreren.sdk.infra.v
import com.calreren.sdk.ui.Preconditions2

/**
 * Replaces the scene shown by an include box with the destination scene.
 */
internal class JGOADReplaceInclude(
    private val sourceBox: JGOBox?,
    private val transition: JGOTransition?,
    private val causeType: JGOCauseType,
    private val source: DestinationParams
) : Action {

    // Scene shown by the target include box when this action was created
    private val sourceNavTarget = (source.targetBox as? IncludeBox)?.getIncludedScene()?.let {
        // Captured once at construction, with null for the last two arguments, so it records what
        // the include showed then and not at perform time.
        SceneDataImpl(
            it.templateId,
            it.contentId,
            null,
            null
        )
    }

    /**
     * Wraps the destination's template and content ids and the target box in StaticParams, with no
     * transition.
     */
    constructor(
        causeType: JGOCauseType,
        destination: SceneDataImpl,
        sourceBox: JGOBox,
        targetBox: IncludeBox,
    ): this(
        sourceBox = sourceBox,
        transition = null,
        causeType = causeType,
        source = StaticParams(
            destination.templateId,
            destination.contentId,
            targetBox
        )
    )

    override suspend fun perform(context: ActionContext) {
        val destination = resolveDestination() ?: return
        doReplaceInclude(destination, context)
    }

    private suspend fun doReplaceInclude(
        destination: SceneDataImpl,
        context: ActionContext
    ) {
        // A failed or empty template load ends the action without rendering or logging here.
        val destinationTemplate = ReadyTemplateLoader().getReadyTemplate(
            destination.templateId,
            context
        ).getOrNull() ?: return

        val target = source.targetBox
        if (target == null) {
            context.logger.warn("JGOADReplaceInclude", null) {
                "Cannot replace include, no target box for $destination"
            }
            return
        }

        if (target !is IncludeBox) {
            context.logger.report(Severity.CONTENT, RuntimeException("Cannot replace include, not an include box"))
            return
        }

        // Read at perform time, so it reflects any change since construction; null when the
        // include shows nothing, which lets a TTL replace proceed.
        val target2 = target.getIncludedScene()?.let {
            SceneDataImpl(it.templateId, it.contentId, null, null)
        }

        // A TTL refresh only applies while the include still shows the destination scene
        if (causeType == JGOCauseType.CT_TTL &&
            target2 != null &&
            !target2.isEquivalentTo(destination)) {
            context.logger.v("JGOADReplaceInclude") {
                "Skipping TTL replace, include shows another scene"
            }
            return
        }

        context.taskScheduler.renderLocalScene(
            destination,
            target2,
            target,
            destinationTemplate
        )
    }

    /**
     * Null when the scene id is missing or fails SceneIdChecks; a missing destination content id
     * falls back to the source box's scene content id.
     */
    private fun resolveDestination(): SceneDataImpl? {
        val sceneId = source.destinationSceneId
        return if (sceneId != null && SceneIdChecks.isValid(sceneId)) {
            val contentId = source.destinationContentId ?: sourceBox?.params?.scene?.contentId
            SceneDataImpl(source.destinationSceneId, contentId, transition, null)
        } else null
    }

    /**
     * Gives output such as "NAV>>src=…>dest=…;" followed by the cause's wire name; either part is
     * omitted when it is null.
     */
    override fun toString(): String {
        val destination = resolveDestination()

        return buildString {
            append("NAV>")

            append(sourceNavTarget?.let { ">src=$it" } ?: "")

            append(destination?.let { ">dest=$it" } ?: "")

            append(';')
            append(CauseTypeMapper.toWireName(causeType))
        }
    }

    companion object
}
