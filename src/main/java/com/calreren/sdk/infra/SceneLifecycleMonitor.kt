package com.calreren.sdk.infra

import com.calreren.sdk.box.Scene
import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells the scene audio and the variable monitor when a scene is opened, shown and closed. */
class SceneLifecycleMonitor {
    @JvmField val sceneOpened = MutableSharedFlow<Scene>(extraBufferCapacity = 16)
    @JvmField val sceneShown = MutableSharedFlow<Scene>(extraBufferCapacity = 16)
    @JvmField val sceneClosed = MutableSharedFlow<Scene>(extraBufferCapacity = 16)
}
