package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable

/** The server's reply to a scene request: the scene, when it was found. */
@Serializable
class JGOSceneResponseModel(val success: Boolean = false, val data: JGOSceneModel? = null)
