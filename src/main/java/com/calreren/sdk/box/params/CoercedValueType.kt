/*
 * Wraps a caller-supplied coercion function and a fixed default as a value type; parsing ignores
 * the converter and the parser state.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.ValueConverter

class CoercedValueType(
    val defaultValue: Any?,
    val coerceFun: (Any?) -> Any?,
) : AttributeValueType {
    override fun parseValue(value: Any?, typeConverter: ValueConverter, nestedContext: ParserState): Any? {
        return coerceFun(value)
    }

    override fun defaultValue(): Any? {
        return defaultValue
    }
}
