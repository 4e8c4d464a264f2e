/*
 * Scans for Eddystone beacons and reports the ones it recognises. With no foreground Bluetooth
 * permission, or with Bluetooth not enabled, it returns empty "reported" and "found" lists.
 * Otherwise it shows a loading indicator and collects frames for a limited time. It matches each
 * frame to a configured beacon by its namespace and instance bytes and keeps that beacon's label.
 * It then reports the labels in order and returns both the reported labels and all matched labels.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.integration.oasis.EddystoneFrame as EddystoneUid
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.m_2
import kotlin.time.Duration.Companion.seconds

class ScanForBeaconsAction(private val params: ActionRequest) : Action {
    @OptIn(EIAScanApi::class)
    override suspend fun perform(context: ActionContext): Any? {
        val permResult = context.permissionPrompts.request(JGOAppPermission.BLUETOOTH)
        if (!permResult.includesForegroundAccess) {
            context.logger.debug("JGOADScanForBeacons", null) {
                "Bluetooth permission not granted"
            }
            return mapOf(
                "reported" to emptyList<Any>(),
                "found" to emptyList<Any>()
            )
        }

        if (!context.systemSettings.awaitBluetoothEnabled()) {
            context.logger.debug("JGOADScanForBeacons", null) {
                "Bluetooth is disabled"
            }
            return mapOf(
                "reported" to emptyList<Any>(),
                "found" to emptyList<Any>()
            )
        }

        // A null reason becomes "" for the loading indicator.
        val reason = m_2.A0(params.forIndex(0)) ?: ""
        // Duration is in seconds and defaults to 1.0, so a value of 2.5 scans for 2.5 seconds.
        val duration = m_2.l0(params.forIndex(1)) ?: 1.0

        context.logger.debug("JGOADScanForBeacons", null) {
            "Scanning for beacons for $duration seconds"
        }

        val scanHandle = context.loading.show(reason)
        try {
            val foundBeacons = mutableListOf<EddystoneUid>()

            // On timeout the scan is cancelled and null is returned, but frames added before then
            // stay in foundBeacons.
            withTimeoutOrNull(duration.seconds) {
                scanBeaconsInto(
                    context = context,
                    foundBeacons = foundBeacons,
                )
            }

            val beaconConfigs = context.beaconConfigRepository.configs()
            // A beacon seen several times keeps its label several times, and frames with no
            // matching config, or a config without a label, are dropped.
            val beaconKeys = foundBeacons.mapNotNull { uid ->
                val cfg = beaconConfigs.firstOrNull { cfg ->
                    uid.namespaceId.contentEquals(cfg.namespace?.hexToBytes()) &&
                        uid.instanceId.contentEquals(cfg.instanceId?.hexToBytes())
                }
                cfg?.label
            }

            context.logger.debug("JGOADScanForBeacons", null) {
                "Found beacons $foundBeacons, matched $beaconKeys"
            }

            val allKeys = beaconKeys.toMutableList()
            val reported = mutableListOf<String>()
            val scene = params.box.params.scene.rootScene
            // Reporting stops at the first failure: with labels [a, b, c] and b failing, only a is
            // reported and c is never tried.
            while (allKeys.any()) {
                val key = allKeys.removeFirst()
                val success = ScannedBeaconReporter().reportScannedBeaconWithRetry(
                    context = context,
                    beaconId = key,
                    checkForDuplicate = true,
                    scene = scene,
                )
                context.logger.debug("JGOADScanForBeacons", null) {
                    "Reported beacon: $success"
                }
                if (success) {
                    reported.add(key)
                } else {
                    break
                }
            }
            // "found" holds every matched label, including those left unreported.
            return mapOf(
                "reported" to reported,
                "found" to beaconKeys
            )
        } finally {
            // The indicator is cancelled on every exit, including exceptions and early returns
            // from the try block.
            scanHandle.cancel()
        }
    }

    override fun toString(): String = "SCAN_FOR_BEACONS"
}
