@file:JvmName("JGOStateKey")

package com.calreren.sdk.infra

import com.calreren.sdk.box.Scene

/**
 * The key of a box's or variable's state in the root scene's saved state (the stack item's
 * savedInstanceState): the scene's template and content, then the id within the scene.
 */
@JvmName("forScene")
fun savedStateKey(scene: Scene, id: String): String = "${scene.templateId}/${scene.contentId}/$id"
