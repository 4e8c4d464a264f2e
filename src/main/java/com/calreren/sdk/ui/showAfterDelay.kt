package com.calreren.sdk.ui

import kotlinx.coroutines.delay

/** How long a scene may take to render before the loading overlay shows. */
private const val SHOW_DELAY_MILLIS = 500L

/**
 * Shows the loading overlay, with no message, once the delay has passed; a caller cancelled
 * before then shows nothing. dismiss() hides it again.
 */
suspend fun OverlayQueue.showAfterDelay() {
    delay(SHOW_DELAY_MILLIS)
    lock.lock()
    try {
        current = LoaderEntry("")
        emitCurrent()
    } finally {
        lock.unlock()
    }
}
