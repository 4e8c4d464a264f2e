package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The server's reply to a form submit or a scanned-beacon report: the server variables it changed,
 * by name, and their new values.
 */
@Serializable
class JGOSubmitModel(val success: Boolean = false, val data: Data? = null, val result: Result? = null) {
    /** The answer of the server function a submit calls (the Oasis requests): its values by name, and its errors. */
    @Serializable
    class Result(val json: Map<String, Value>? = null, val errors: List<String>? = null)

    @Serializable
    class Value(val value: String? = null)

    @Serializable
    class Data(
        val variableNames: List<String?>? = null,
        val variables: Map<String, JsonElement>? = null,
    )
}
