/*
 * Resolves any value to a box through the converter, using the held screen graph; the default is
 * null.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.ValueConverter

class ReferenceValueType(val converter: JGOScreenGraph?) : AttributeValueType {
    override fun parseValue(
        value: Any?,
        typeConverter: ValueConverter,
        nestedContext: ParserState,
    ): Any? {
        // An empty state replaces the nested context.
        return typeConverter.toJGOBox(value, ParserState.EMPTY, converter, null)
    }

    override fun defaultValue(): Any? {
        return null
    }
}
