package jsonutil

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** The object's values as plain Kotlin values (String, Boolean, Long, Double, Map, List or null). */
fun JsonObject.toPlainMap(): Map<String, Any?> = mapValues { it.value.toPlainValue() }

fun JsonElement.toPlainValue(): Any? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: doubleOrNull
    is JsonObject -> toPlainMap()
    is JsonArray -> map { it.toPlainValue() }
}

/** A map of plain values as a JSON object; keys are written as text, unknown values by toString. */
fun Map<*, *>.toJsonObject(): JsonObject = JsonObject(entries.associate { it.key.toString() to toJsonElement(it.value) })

fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Map<*, *> -> value.toJsonObject()
    is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
    is Array<*> -> JsonArray(value.map { toJsonElement(it) })
    else -> JsonPrimitive(value.toString())
}
