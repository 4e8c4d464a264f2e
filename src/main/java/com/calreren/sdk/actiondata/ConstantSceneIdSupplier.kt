/*
 * Supplier that returns the SceneId passed to its constructor, unchanged, on every call.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.SceneId
import functions.Supplier

private class ConstantSceneIdSupplier(private val sceneId: SceneId): Supplier<SceneId> {
    override fun invoke(): SceneId = sceneId
}
