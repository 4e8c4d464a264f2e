package com.calreren.sdk.infra

import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.Scene
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.ui.AppRoot
import com.calreren.sdk.ui.JGORootSceneViewModel
import kotlinx.coroutines.flow.MutableStateFlow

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

    /** The shown root's view model as the app view observes it; null before the first scene. */
    @JvmField
    val roots = MutableStateFlow<AppRoot?>(null)

    val currentScene: Scene? get() = scene

    val current: Scene? get() = scene

    fun show(scene: Scene, viewModel: JGORootSceneViewModel) {
        this.scene = scene
        this.viewModel = viewModel
        roots.value = viewModel
    }

    fun clear() {
        scene = null
        viewModel = null
        roots.value = null
    }
}
