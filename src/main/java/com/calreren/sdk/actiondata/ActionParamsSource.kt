package com.calreren.sdk.actiondata

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.SceneDataImpl

/**
 * Where a scene-changing action (logout, parent scene) reads its target: the cause, the box that
 * asked, the scene to go to and the title. For a logout, the scene is the logout scene and the
 * title names the property whose session is logged out on the server.
 */
interface ActionParamsSource {
    val causeType: JGOCauseType
    val box: JGOBox?
    fun buildParams(): SceneDataImpl?
    val title: String?

    val logoutScene: SceneDataImpl? get() = buildParams()
    val propertyName: String? get() = title
    val source: JGOBox? get() = box
}
