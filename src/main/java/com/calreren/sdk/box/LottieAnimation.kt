@file:JvmName("LottieAnimation")

package com.calreren.sdk.box

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/** One progress step a frame, at 60 frames a second. */
private const val FRAME_MILLIS = 1000L / 60

/**
 * The run that LottieBox.startAnimation launches: with autoplay on and the length that play() gave
 * (seekDuration), the time since the play started drives timesPlayed and the progress through
 * ProgressCollector, one step a frame, until the play count is reached (a negative count plays
 * on until the box's scope is cancelled). A restored count and progress resume where they left
 * off. One run at a time holds the box's mutex.
 */
fun animate(box: LottieBox): suspend CoroutineScope.() -> Unit = {
    box.mutex.withLock {
        val length = box.seekDuration?.millis?.toInt() ?: 0
        if (length > 0 && box.autoplay.evaluateIfNeeded() == true) {
            val played = (box.timesPlayed.evaluateIfNeeded() as Number).toLong()
            val progress = (box.animationProgress.evaluateIfNeeded() as Number).toFloat()
            val start = System.currentTimeMillis() - played * length - (progress * length).toLong()
            val collector = ProgressCollector(box, start, length)
            while (true) {
                collector.emit(Unit)
                val count = (box.playCount.evaluateIfNeeded() as Number).toInt()
                if (count >= 0 && (box.timesPlayed.evaluateIfNeeded() as Number).toInt() >= count) break
                delay(FRAME_MILLIS)
            }
        }
    }
}
