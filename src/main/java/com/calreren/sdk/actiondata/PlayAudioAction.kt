/*
 * Plays an audio file for the scene that owns the request's box. The file name is resolved to a
 * path through the eager file cache, falling back to a raw asset URI, and a missing name or an
 * unresolved path ends the action with a log entry. The scene's SceneAudioPlayer is looked up in
 * the audio monitor. Under its players lock an active player is created if needed, and under the
 * same lock it plays the path playCount times.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.SceneAudioPlayer
import com.calreren.sdk.infra.AudioPlayer as AudioPool
import com.calreren.sdk.network.`JGOEagerFileCache$Scope` as EagerFileScope
import kotlin.jvm.internal.m_2

class PlayAudioAction(
    private val params: ActionRequest
) : Action {

    enum class Parameters {
        AUDIO_FILE_NAME,
        PLAY_COUNT,
    }

    override suspend fun perform(context: ActionContext): Any? {
        val audioFileName = m_2.A0(params.forEnum(Parameters.AUDIO_FILE_NAME))
        if (audioFileName.isNullOrBlank()) {
            context.logger.error("JGOADPlayAudio", null) {
                "No audio file name given"
            }
            return Unit
        }

        val scene = params.box.params.scene
        // Assets are consulted only when the cache returns null, so a blank path from the cache is
        // not replaced and ends at the check below.
        val path = context.eagerFileCache.resolve(audioFileName, EagerFileScope.AUDIO)
            ?: context.assets.resolveRawUri(audioFileName, EagerFileScope.AUDIO)
        if (path.isNullOrBlank()) {
            context.logger.info("JGOADPlayAudio", null) {
                "Could not resolve audio file $audioFileName"
            }
            return Unit
        }

        // An absent count defaults to 1.
        val playCount = m_2.r0(params.forEnum(Parameters.PLAY_COUNT)) ?: 1

        val monitor = context.sceneAudioMonitor
        // A scene with no registered player, or a count of 0, ends the action without playing
        // anything.
        val sceneAudio = monitor.sceneAudio[scene] as SceneAudioPlayer?
        if (sceneAudio == null || playCount == 0) {
            return Unit
        }

        // Ensure we have an active player
        val playerLock = sceneAudio.players
        playerLock.lock()
        try {
            // A new player is built only when the scene audio is not loaded and has no active
            // player; otherwise the existing one is reused.
            if (!sceneAudio.loaded && sceneAudio.activePlayer == null) {
                sceneAudio.activePlayer = AudioPool(sceneAudio.soundPoolFactory).apply {
                    // 1f = start audible
                    setVolume(if (sceneAudio.audio.isAudioEnabled()) 1f else 0f)
                }
            }
        } finally {
            playerLock.unlock()
        }

        // Play on the active player
        playerLock.lock()
        try {
            // The lock is released between creation and play, so activePlayer is read again here;
            // when it is null nothing plays.
            sceneAudio.activePlayer?.play(playCount, path)
        } finally {
            playerLock.unlock()
        }

        return Unit
    }

    override fun toString(): String {
        val audioFileName = m_2.A0(params.forEnum(Parameters.AUDIO_FILE_NAME))
        val playCount = m_2.r0(params.forEnum(Parameters.PLAY_COUNT)) ?: 1
        // A count of -1 prints as "loop", and an absent count prints as 1.
        return "PLAY_AUDIO>filename=$audioFileName,playCount=${playCount.takeIf { it >= 0 } ?: "loop"}"
    }
}
