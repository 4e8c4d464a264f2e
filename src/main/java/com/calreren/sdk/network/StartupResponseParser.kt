/*
 * Parses the startup response into a JGOStartupModel. A null, empty or blank body yields a
 * default-constructed model, so callers never receive null.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOStartupModel
import com.calreren.sdk.parsers.JsonParser

internal class StartupResponseParser(
    private val repository: JGONetworkQueue,
) : (String?) -> JGOStartupModel {
    override fun invoke(body: String?): JGOStartupModel {
        return if (body.isNullOrBlank()) {
            JGOStartupModel()
        } else {
            JsonParser.json.decodeFromString(JGOStartupModel.serializer(), body)
        }
    }
}
