package com.calreren.sdk.infra

import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.Scene
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.ui.JGORootSceneViewModel

/**
 * The root scene the app shows, with the view model it is shown through; null before the first
 * scene and after [clear].
 */
class JGOSceneRoot(
    val lifecycleEvents: LifecycleEvents,
    val app: AppConfig,
    val logger: JGOLogger,
    val variableRepository: JGOVariableRepository,
) {
    @Volatile
    @JvmField
    var scene: Scene? = null

    @Volatile
    @JvmField
    var viewModel: JGORootSceneViewModel? = null

    val currentScene: Scene? get() = scene

    val current: Scene? get() = scene

    fun show(scene: Scene, viewModel: JGORootSceneViewModel) {
        this.scene = scene
        this.viewModel = viewModel
    }

    fun clear() {
        scene = null
        viewModel = null
    }
}
