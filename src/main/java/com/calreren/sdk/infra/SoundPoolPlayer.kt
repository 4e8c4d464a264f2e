package com.calreren.sdk.infra

import android.media.SoundPool

/** Plays sound files on one SoundPool; each sound starts once the pool reports it loaded. */
class SoundPoolPlayer(private val soundPool: SoundPool) {
    var volume = 1f

    // Loop counts of the sounds asked to play, by sound id, until they have loaded.
    private val pending = HashMap<Int, Int>()

    @JvmField val loadedSounds = LoadedSounds()

    init {
        soundPool.setOnLoadCompleteListener(SoundPoolLoadListener(soundPool, this))
    }

    fun play(path: String, loop: Int) = synchronized(soundPool) { pending[soundPool.load(path, 1)] = loop }

    fun autoPause() = soundPool.autoPause()

    fun autoResume() = soundPool.autoResume()

    inner class LoadedSounds {
        fun markLoaded(soundId: Int) {
            val loop = pending.remove(soundId) ?: return
            soundPool.play(soundId, volume, volume, 1, loop, 1f)
        }
    }
}
