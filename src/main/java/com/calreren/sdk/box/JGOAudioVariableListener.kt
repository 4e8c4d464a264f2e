/*
 * Republishes the audio manager's enabled state to its listeners whenever a variable named
 * audioEnabled arrives, reading that state from the manager rather than the variable.
 */
package com.calreren.sdk.box

import com.calreren.sdk.monitor.JGOVariable

internal class JGOAudioVariableListener(
    private val audioManager: AudioManager
): (JGOVariable) -> Unit {
    override fun invoke(it: JGOVariable) {
        if (it.name == "audioEnabled") {
            val audioEnabled = audioManager.isAudioEnabled()
            audioManager.listeners.publish(audioEnabled)
        }
    }
}
