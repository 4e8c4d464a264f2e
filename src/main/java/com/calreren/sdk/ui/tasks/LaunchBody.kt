/*
 * Runs the block in the receiver scope itself; no new coroutine is launched.
 */
package com.calreren.sdk.ui.tasks

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.launchBody(runnable: suspend CoroutineScope.() -> Unit) {
    runnable()
}
