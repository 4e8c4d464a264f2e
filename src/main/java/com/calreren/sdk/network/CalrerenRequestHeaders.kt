/*
 * Supplies request headers on demand by passing the stored API key and optional headers to the
 * queue's requestHeaders.
 */
package com.calreren.sdk.network

internal class CalrerenRequestHeaders(
    private val repository: JGONetworkQueue,
    private val optionalHeaders: Map<String, String>?,
    private val apiKey: String?,
) : () -> Map<String, String> {
    override fun invoke() = repository.requestHeaders(apiKey, optionalHeaders)
}
