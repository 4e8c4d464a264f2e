package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The messages of the current locales as variables, by name, and how long they may be kept (a
 * duration text such as "1h").
 */
@Serializable
class JGOLocaleMessagesModel(val success: Boolean = false, val data: Data? = null) {
    @Serializable
    class Data(
        val variables: Map<String, JsonElement> = emptyMap(),
        val cacheDuration: String? = null,
    ) {
        override fun toString() = "Data(variables=$variables, cacheDuration=$cacheDuration)"
    }
}
