/*
 * Parses a scanned-beacon response by passing the body to the queue parser's parseSubmitModel.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOSubmitModel

internal class ScannedBeaconResponseParser(
    private val repository: JGONetworkQueue,
) : (String?) -> JGOSubmitModel {
    override fun invoke(body: String?) = repository.parser.parseSubmitModel(body)
}
