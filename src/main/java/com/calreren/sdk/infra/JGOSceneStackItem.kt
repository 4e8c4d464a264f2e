/*
 * Represents one serializable entry on the scene stack and implements the Java SceneData
 * interface. Besides the scene fields, it keeps a mutable map of saved instance state keyed by
 * string. The secondary constructor turns any SceneData into an item. Equivalence checks and
 * descriptions are handed off to SceneExtensions.
 */
package com.calreren.sdk.infra

import v7.BoxProperty
import com.calreren.sdk.box.BoxInstanceState
import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneData
import kotlinx.serialization.Serializable
import scenes.SceneExtensions

/**
 * An item on the scene stack
 */
@Serializable
class JGOSceneStackItem(
    @get:JvmName("templateIdValue") val templateId: SceneId?,
    @get:JvmName("contentIdValue") val contentId: ContentId? = null,
    @get:JvmName("transitionValue") val transition: JGOTransition? = null,
    @get:JvmName("paramsValue") val params: BoxProperty? = null,

    val savedInstanceState: MutableMap<String, BoxInstanceState> = mutableMapOf()
) : SceneData {
    /**
     * Saved state carries over only when the source is already a JGOSceneStackItem, and then the
     * same map object is reused, so both items share it. Any other SceneData starts with a fresh
     * empty map.
     */
    constructor(sceneData: SceneData) : this(
        templateId = sceneData.templateId,
        contentId = sceneData.contentId,
        transition = sceneData.transition,
        params = sceneData.params,
        savedInstanceState = (sceneData as? JGOSceneStackItem)?.savedInstanceState ?: mutableMapOf()
    )

    // SceneData is a Java interface: its getters are overridden as functions, the properties stay for Kotlin callers.
    override fun getTemplateId(): SceneId? = templateId
    override fun getContentId(): ContentId? = contentId
    override fun getTransition(): JGOTransition? = transition
    override fun getParams(): BoxProperty? = params

    /**
     * Equivalence is decided by SceneExtensions, not by equals, which this class leaves as
     * identity.
     */
    override fun isEquivalentTo(sceneData: SceneData): Boolean = SceneExtensions.isEquivalentScene(this, sceneData)

    override fun describe(): String {
        return SceneExtensions.describeScene(this)
    }

    /**
     * params are left out of this text.
     */
    override fun toString(): String {
        return "JGOSceneStackItem(templateId=$templateId, contentId=$contentId, transition=$transition, savedInstanceState=$savedInstanceState)"
    }
}
