/*
 * Suspend extension that clears the restart flag set by JGOLifecycleCallback.
 */
package com.calreren.sdk.infra

internal suspend fun JGOLifecycle.finishRestart() {
    isRestarting = false
}
