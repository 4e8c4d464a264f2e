@file:JvmName("UiHelpers")

package com.calreren.sdk.ui

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneDataImpl
import v7.BoxProperty

/**
 * The destination of a navigation: a scene, with its content, transition and parameters.
 */
fun createDestination(
    sceneId: SceneId,
    contentId: ContentId?,
    transition: JGOTransition? = null,
    params: BoxProperty? = null,
): SceneDataImpl = SceneDataImpl(sceneId, contentId, transition, params)
