package com.calreren.sdk.network

import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.SceneData
import com.calreren.sdk.box.params.SceneDataImpl
import v7.BoxProperty

/** A scene to launch from the start-up settings: its id and parameters, with no content id or transition. */
internal fun buildSceneData(sceneId: SceneId?, params: Map<String, String>?): SceneData =
    SceneDataImpl(sceneId, null, null, params?.let { BoxProperty(it) })
