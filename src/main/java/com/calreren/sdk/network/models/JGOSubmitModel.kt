package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The server's reply to a form submit or a scanned-beacon report: the server variables it changed,
 * by name, and their new values.
 */
@Serializable
class JGOSubmitModel(val success: Boolean = false, val data: Data? = null) {
    @Serializable
    class Data(
        val variableNames: List<String?>? = null,
        val variables: Map<String, JsonElement>? = null,
    )
}
