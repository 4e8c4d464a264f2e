/*
 * Ignores its string argument, marks the lifecycle as restarting, then resumes content.
 */
package com.calreren.sdk.infra

internal class JGOLifecycleCallback(private val lifecycle: JGOLifecycle) : (String) -> Unit {
    override fun invoke(it: String) {
        lifecycle.isRestarting = true
        lifecycle.resumeContent()
    }
}
