/*
 * Writes the time source's current milliseconds into the lifecycle's time variable about fifteen
 * times a second, until the coroutine scope stops being active.
 */
package com.calreren.sdk.infra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/* in milliseconds, ~15 updates per second */
private const val timeVariableUpdateRate = 1000 / 15

internal suspend fun CoroutineScope.runTimeUpdates(
    lifecycle: JGOLifecycle,
    timeSource: JGOTimeSource
) {
    while (this.isActive) {
        lifecycle.timeVariable.setValue(
            timeSource.getTimeMillis(),
            true,
            true
        )
        delay(timeVariableUpdateRate.toLong())
    }
}
