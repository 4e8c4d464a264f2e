package com.calreren.sdk.infra

/** The player a scene's PLAY_AUDIO actions use; its sounds play on a pool from the factory. */
class AudioPlayer(factory: SoundPoolFactory) {
    @JvmField val player = SoundPoolPlayer(factory.create())

    fun setVolume(volume: Float) {
        player.volume = volume
    }

    /** Plays the file playCount times; a negative count loops. */
    fun play(playCount: Int, path: String) = player.play(path, if (playCount < 0) -1 else playCount - 1)
}
