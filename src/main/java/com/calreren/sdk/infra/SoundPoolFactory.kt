package com.calreren.sdk.infra

import android.media.SoundPool

/** Makes the SoundPool that a scene's audio player plays on. */
class SoundPoolFactory {
    fun create(): SoundPool = SoundPool.Builder().setMaxStreams(4).build()
}
