/*
 * Parses a variables response body through the queue parser's parseVariablesModel, passing the
 * body unchanged.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOVariablesModel

internal class VariablesResponseParser(
    private val repository: JGONetworkQueue,
) : (String?) -> JGOVariablesModel {
    override fun invoke(body: String?) = repository.parser.parseVariablesModel(body)
}
