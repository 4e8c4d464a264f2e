package com.calreren.sdk.parsers

import com.calreren.sdk.infra.JGOLogger
import jsonutil.toPlainMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** The JSON reader shared by the SDK: lenient about keys the models do not know. */
class JsonParser(private val logger: JGOLogger) {
    /** The JSON object in text as plain values; null for no text, text that is not JSON, or JSON that is no object. */
    fun parseObject(text: String?): Map<String, Any?>? {
        if (text.isNullOrBlank()) return null
        return (runCatching { parse(text) }.getOrNull() as? JsonObject)?.toPlainMap()
    }

    fun logParseFailure(text: String?) {
        logger.warn("JGOJsonParser", null) { "Could not parse JSON object: $text" }
    }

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
