/*
 * When invoked, sets the ready flag on the queue's requestHeaders.
 */
package com.calreren.sdk.network

internal class MarkHeadersReady(
    private val repository: JGONetworkQueue,
) : () -> Unit {
    override fun invoke() {
        repository.requestHeaders.ready = true
    }
}
