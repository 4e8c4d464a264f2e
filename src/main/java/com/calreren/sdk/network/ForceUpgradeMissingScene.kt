/*
 * Debug message built on demand when an upgrade is required but names no scene.
 */
package com.calreren.sdk.network

internal object ForceUpgradeMissingScene : () -> String {
    override fun invoke() = "Upgrade required, but force-upgrade scene is null"
}
