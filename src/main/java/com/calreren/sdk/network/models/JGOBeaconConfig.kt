package com.calreren.sdk.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The beacon config data.
 * @param beaconId The identifier for the beacon
 * @param label Some human readable representation of the beacon
 * @param uuid AppleIBeacon
 * @param instanceId Google Eddystone parameters
 */
@Serializable
class JGOBeaconConfig (
    @SerialName("id")
    val beaconId: Int,
    val label: String,
    // AppleIBeacon
    val uuid: String? = null,
    val major: Int? = null,
    val minor: Int? = null,
    // Google Eddystone
    val instanceId: String? = null,
    val namespace: String? = null,
)
