/*
 * Resolves a value to the enum constant whose key equals its text, ignoring case; null or
 * unmatched input gives emptyValue, which is also the default.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.ValueConverter

class EnumValueType<T : Enum<*>>(
    val values: Array<T>,
    val key: (T) -> String,
    val emptyValue: T,
) : AttributeValueType {
    override fun parseValue(value: Any?, typeConverter: ValueConverter, nestedContext: ParserState): Any {
        val text = value?.toString()
        return if (text != null) {
            // The first matching constant wins.
            values.firstOrNull { key(it).equals(text, true) }
        } else {
            null
        }
        ?: emptyValue
    }

    override fun defaultValue(): Any? {
        return emptyValue
    }
}
