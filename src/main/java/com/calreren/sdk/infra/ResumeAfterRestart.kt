/*
 * Suspend extension that only delegates to the lifecycle's resumeContent.
 */
package com.calreren.sdk.infra

internal suspend fun JGOLifecycle.resumeAfterRestart() {
    resumeContent()
}
