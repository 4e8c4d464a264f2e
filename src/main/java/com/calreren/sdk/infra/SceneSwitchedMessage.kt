/*
 * Builds a log line naming the new scene's template id when invoked.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.box.Scene

internal class SceneSwitchedMessage(private val newScene: Scene) : () -> String {
    override fun invoke(): String {
        return "Switched to scene ${newScene.templateId}"
    }
}
