/*
 * Supplies headers for an event-source connection from the queue's requestHeaders, passing no API
 * key and no extra headers.
 */
package com.calreren.sdk.network

internal class EventSourceHeaders(
    private val repository: JGONetworkQueue,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        return repository.requestHeaders(
            apiKey = null,
            optionalHeaders = null,
        )
    }
}
