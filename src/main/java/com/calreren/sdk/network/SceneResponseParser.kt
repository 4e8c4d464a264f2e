/*
 * Parses a scene response body into a JGOSceneResponseModel. It returns null for a null, empty or
 * blank body, and a literal JSON null also decodes to null.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOSceneResponseModel
import com.calreren.sdk.parsers.JsonParser
import kotlinx.serialization.builtins.nullable

internal class SceneResponseParser(
    private val repository: JGONetworkQueue,
) : (String?) -> JGOSceneResponseModel? {
    override fun invoke(body: String?) = if (body.isNullOrBlank()) {
        null
    } else {
        JsonParser.json.decodeFromString(JGOSceneResponseModel.serializer().nullable, body)
    }
}
