package com.calreren.sdk.integration.oasis

import com.calreren.sdk.util.bytesToHex

internal class FoundEddystoneLog(private val data: EddystoneFrame) : () -> String {
    /**
     * Namespace and instance ids are printed as hex strings.
     */
    override fun invoke(): String =
        "Found Eddystone beacon, namespace:${data.namespaceId.bytesToHex()}, " +
            "instance:${data.instanceId.bytesToHex()}"
}
