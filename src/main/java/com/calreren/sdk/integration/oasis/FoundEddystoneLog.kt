/*
 * Builds a log message showing a parsed Eddystone frame's namespace and instance IDs, each
 * rendered as hex by HexCodec.
 */
package com.calreren.sdk.integration.oasis

import com.calreren.sdk.util.HexCodec.bytesToHex

internal class FoundEddystoneLog(private val data: EddystoneFrame) : () -> String {
    override fun invoke(): String =
        "Found Eddystone beacon, namespace:${bytesToHex(data.namespaceId)}, " +
            "instance:${bytesToHex(data.instanceId)}"
}
