package com.calreren.sdk.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The property's geofences and beacons, with the configs the beacon scanner matches against. */
@Serializable
class JGOFencesModel(val success: Boolean = false, val data: Data? = null) {
    @Serializable
    class Data(
        val fences: List<Fence> = emptyList(),
        val beacons: List<JGOBeacon> = emptyList(),
        val beaconConfigs: List<JGOBeaconConfig> = emptyList(),
    )

    /** A circular fence; its actions run on entering and leaving it. */
    @Serializable
    class Fence(
        @SerialName("id") @JvmField val fenceId: Int,
        @JvmField val label: String? = null,
        val position: LatLng,
        val radius: Double = 0.0,
        val enterAction: String? = null,
        val exitAction: String? = null,
    ) : java.io.Serializable

    @Serializable
    data class LatLng(val lat: Double, val lng: Double) : java.io.Serializable
}
