/*
 * Decodes locale messages from a response body, treating a null body as the empty JSON object {}.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOLocaleMessagesModel
import com.calreren.sdk.parsers.JsonParser

internal object MessagesResponseParser : (String?) -> JGOLocaleMessagesModel {
    override fun invoke(body: String?) =
        JsonParser.json.decodeFromString(JGOLocaleMessagesModel.serializer(), body ?: "{}")
}
