/*
 * Reports a scanned beacon for a scene's template and content through the network queue, then
 * applies the variable changes in the reply. On a network error, a confirm dialog asks the user
 * what to do. "Try again" calls the method again with the same arguments, and "Cancel" returns
 * false. After a successful report, the method returns true whether or not the reply carries data.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.Scene
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.ui.ConfirmDialog
import kotlinx.coroutines.cancel

internal class ScannedBeaconReporter {

    suspend fun reportScannedBeaconWithRetry(
        context: ActionContext,
        beaconId: String,
        checkForDuplicate: Boolean,
        scene: Scene
    ): Boolean {
        val templateId = scene.templateId
        val contentId = scene.contentId

        val result = try {
            context.networkQueue.reportScannedBeacon(
                beaconId = beaconId,
                checkForDuplicate = checkForDuplicate,
                templateId = templateId.id,
                contentId = contentId?.value
            )
        } catch (error: JGONetworkError) {
            // Each retry the user accepts adds one more recursive call, and the loop ends only on
            // success or on Cancel.
            val retry = context.dialogs.await(
                ConfirmDialog(
                    error.explanation,
                    "Try again",
                    "Cancel",
                    "Network Error"
                )
            ) as Boolean
            if (retry) {
                return reportScannedBeaconWithRetry(
                    context = context,
                    beaconId = beaconId,
                    checkForDuplicate = checkForDuplicate,
                    scene = scene
                )
            } else {
                return false
            }
        }

        val data = result.data
        if (data == null) {
            return true
        }

        val names = data.variableNames
        if (names != null) {
            // Null or empty names are skipped, as are names with no monitor. For each remaining
            // monitor, its scope is cancelled first, then both timestamps are zeroed and the value
            // is set to null.
            for (name in names) {
                if (!name.isNullOrEmpty()) {
                    val monitor = context.variableMonitor.getMonitor(name)
                    if (monitor != null) {
                        monitor.scope.cancel(null)
                        monitor.variable.updateLastValueTime(0)
                        monitor.variable.updateLastUpdated(0)
                        monitor.variable.setValue(null, true, false)
                    }
                }
            }
        }
        // The reset above runs before this update, so a name that appears in both lists ends up
        // with the fresh value from the map.
        val map = data.variables
        if (map == null) {
            return true
        } else {
            context.variableMonitor.updateVariablesValueOrSaveAsUnused(map)
            context.variableMonitor.touchVariables(map.keys)
            return true
        }
    }
}
