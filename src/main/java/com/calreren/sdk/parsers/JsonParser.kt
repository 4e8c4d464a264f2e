package com.calreren.sdk.parsers

import com.calreren.sdk.infra.JGOLogger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** The JSON reader shared by the SDK: lenient about keys the models do not know. */
class JsonParser(private val logger: JGOLogger) {
    companion object {
        @JvmField
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = false
        }

        @JvmStatic
        fun parse(text: String): JsonElement = json.parseToJsonElement(text)
    }
}
