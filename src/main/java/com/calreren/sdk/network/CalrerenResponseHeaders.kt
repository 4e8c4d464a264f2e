/*
 * Applies server directives from response headers in a fixed order: the debug flag, a
 * minimum-version check that may force an upgrade scene, a reset marker, and a patron id. Headers
 * are looked up by their exact lowercase keys. An absent or empty header leaves its setting
 * unchanged, except the debug flag, which becomes false. Results go into the repository's store,
 * and the upgrade and reset paths also dispatch navigation or reset the session.
 */
package com.calreren.sdk.network

import com.calreren.sdk.box.`JGOSceneId$Companion` as JGOSceneId
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.report.JGOReportEventType

internal class CalrerenResponseHeaders(
    private val repository: FenceRepository,
) : (Map<String, String>) -> Unit {

    /**
     * Returns negative, zero or positive like compareTo. For example, "1.10" against "1.9"
     * compares 10 with 9 and is positive. "1.2" against "1.2.0" pads the missing part with "0" and
     * gives zero. A non-numeric part such as "2b" is compared as text.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrElse(i) { "0" }
            val q = y.getOrElse(i) { "0" }
            val pn = p.toLongOrNull()
            val qn = q.toLongOrNull()
            val c = if (pn != null && qn != null) pn.compareTo(qn) else p.compareTo(q)
            if (c != 0) return c
        }
        return 0
    }

    override fun invoke(headers: Map<String, String>) {
        val debug = headers["x-calreren-debug"]
        repository.store.setDebugFromServer(
            if (debug.isNullOrEmpty()) {
                false
            } else {
                // toBoolean is true only for "true" in any letter case, so any other value sets
                // false.
                debug.toBoolean()
            },
        )

        val minVersion = headers["x-calreren-minimum-android-version"]
        val forceUpgradeScene = JGOSceneId.fromString(headers["x-calreren-force-upgrade-scene"])

        // Versions compare dot-separated component by component, numerically where both are numbers;
        // an empty SDK version never triggers an upgrade.
        if (!minVersion.isNullOrEmpty() &&
            repository.platform.sdkVersion.isNotEmpty() &&
            compareVersions(minVersion, repository.platform.sdkVersion) > 0
        ) {
            if (forceUpgradeScene == null) {
                repository.logger.debug(
                    "JGONetworkQueue",
                    null,
                    ForceUpgradeMissingScene,
                )
            } else {
                repository.logger.debug(
                    "JGONetworkQueue",
                    null,
                    ForceUpgradeNotice(
                        minVersion = minVersion,
                        forceUpgradeScene = forceUpgradeScene,
                    ),
                )
                // The minimum version is stored only when a scene is named; without a scene the
                // check only logs.
                repository.store.setServerMinimumSdkVersion(minVersion)
                val logoutAction = repository.logoutAction
                val currentScene = logoutAction.navigation.currentScene
                val upgradeTarget = buildSceneData(forceUpgradeScene, null)
                // only switch when the upgrade scene is not already shown
                if (currentScene?.templateId != forceUpgradeScene) {
                    logoutAction.store.forceUpgradePending = true
                    logoutAction.dispatcher.dispatch(ForceUpgradeSceneChange(logoutAction, upgradeTarget))
                }
            }
        }
        val resetId = headers["x-calreren-reset"]
        if (!resetId.isNullOrEmpty()) {
            val store = repository.store
            store.ensureLoaded()
            val lastReset = store.lastServerReset
            // Reset ids compare as plain strings, so a reset runs only when the new id sorts after
            // the stored one. The id is saved before sessionReset, so a repeated header is
            // skipped.
            if (lastReset.isNullOrEmpty() || lastReset < resetId) {
                repository.reporter.report(
                    JGOReportEventType.INFO,
                    "reset from server: $resetId",
                )
                store.lastServerReset = resetId
                repository.sessionReset(resetId)
            }
        }
        val patronId = headers["x-calreren-patron-id"]
        if (!patronId.isNullOrEmpty()) {
            val store = repository.store
            // The persisted setting and the in-memory field are updated under the store's lock, so
            // they change together for other code that locks the store.
            synchronized(store) {
                AppPersistentStore.writeSetting(
                    store.storage(),
                    JGOSettingKey.SERVER_PATRON_ID,
                    StringValue(patronId),
                )
                store.serverPatronId = patronId
            }
        }
    }
}
