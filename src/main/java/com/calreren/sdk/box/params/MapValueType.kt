/*
 * Converts a value to a String-keyed map with null values dropped, defaulting to a shared empty
 * map.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.ValueConverter

object MapValueType : AttributeValueType {
    val emptyMap = emptyMap<String, Any>()
    override fun parseValue(value: Any?, typeConverter: ValueConverter, nestedContext: ParserState): Any? {
        // A null conversion stays null; keys with equal toString collapse into one, and the later
        // entry is kept.
        return typeConverter.toMap(value)?.filter { entry ->
            entry.value != null
        }?.mapKeys { entry ->
            entry.key.toString()
        }?.mapValues { entry ->
            entry.value!!
        }
    }

    override fun defaultValue(): Any? {
        return emptyMap
    }
}
