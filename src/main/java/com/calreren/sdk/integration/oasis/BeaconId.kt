package com.calreren.sdk.integration.oasis

/** An Oasis beacon, by the id of the peripheral that advertises it. */
internal data class BeaconId(val peripheralId: String)
