/*
 * Describes one beacon decoded from JSON and linked to a fence by id.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys id and url fill fenceId and trigger; only uuid, position and id must be present.
 */
@Serializable
data class JGOBeacon(
    val uuid: String,
    val major: Int? = null,
    val minor: Int? = null,
    val position: JGOFencesModel.LatLng,
    @SerialName("id") val fenceId: Int,
    val label: String? = null,
    @SerialName("url") val trigger: String? = null,
    val ttl: Int? = null,
)
