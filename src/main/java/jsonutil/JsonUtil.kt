package jsonutil

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * The object as plain values, in its key order: objects become maps, arrays lists, strings
 * strings, true/false Booleans, whole numbers Longs, other numbers Doubles, null null (and a
 * lenient unquoted word its text).
 */
fun JsonObject.toPlainMap(): LinkedHashMap<String, Any?> = mapValuesTo(LinkedHashMap()) { it.value.toPlain() }

/** The map as a JSON object; see [toJsonElement] for its values. */
fun Map<*, *>.toJsonObject(): JsonObject = JsonObject(entries.associate { it.key.toString() to toJsonElement(it.value) })

internal fun JsonElement.toPlain(): Any? = when (this) {
    is JsonObject -> toPlainMap()
    is JsonArray -> map { it.toPlain() }
    is JsonNull -> null
    is JsonPrimitive -> when {
        isString -> content
        else -> booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
    }
}

/**
 * A plain value as JSON: maps become objects (keys by toString), lists, arrays and other iterables
 * arrays, numbers, Booleans and strings primitives; any other value is written as its toString.
 */
internal fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> value.toJsonObject()
    is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
    is Array<*> -> JsonArray(value.map { toJsonElement(it) })
    else -> JsonPrimitive(value.toString())
}
