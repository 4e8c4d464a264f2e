package com.calreren.sdk.parsers

import com.calreren.sdk.infra.JGOLogger
import jsonutil.toJsonElement
import jsonutil.toPlainMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The SDK's JSON reading and writing, over kotlinx [Json]. Text that is not JSON parses to null.
 */
class JsonParser(private val logger: JGOLogger) {

    /** The text's JSON object as plain values (see toPlainMap); null for null, malformed or non-object text. */
    fun parseObject(text: String?): LinkedHashMap<String, Any?>? =
        text?.let { parse(it) as? JsonObject }?.toPlainMap()

    /** Plain values (maps, lists, strings, numbers, Booleans, null) as JSON text. */
    fun stringify(value: Any?): String = toJsonElement(value).toString()

    fun <T> encode(list: List<T>, serializer: KSerializer<T>): String =
        json.encodeToString(ListSerializer(serializer), list)

    fun logParseFailure(text: String) {
        logger.warn(TAG, null) { "Could not parse JSON: $text" }
    }

    companion object {
        private const val TAG = "JGOJsonParser"

        /** Lenient about what the models do not know: unknown keys, unquoted text, nulls for defaults. */
        @JvmField
        val json: Json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = false
        }

        @JvmStatic
        fun parse(text: String): JsonElement? = try {
            json.parseToJsonElement(text)
        } catch (e: SerializationException) {
            null
        }
    }
}
