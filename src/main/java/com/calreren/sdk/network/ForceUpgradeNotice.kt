/*
 * Debug message builder that formats the minimum version and the upgrade scene when invoked.
 */
package com.calreren.sdk.network

import com.calreren.sdk.box.SceneId as JGOSceneId

internal class ForceUpgradeNotice(val minVersion: String, val forceUpgradeScene: JGOSceneId) : () -> String {
    override fun invoke() = "onForceUpgrade($minVersion, $forceUpgradeScene)"
}
