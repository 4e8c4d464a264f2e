/*
 * Parses a submit response by passing the body, null included, to the queue parser's
 * parseSubmitModel.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOSubmitModel

internal class SubmitResponseParser(
    private val repository: JGONetworkQueue,
) : (String?) -> JGOSubmitModel {
    override fun invoke(body: String?): JGOSubmitModel {
        return repository.parser.parseSubmitModel(body)
    }
}
