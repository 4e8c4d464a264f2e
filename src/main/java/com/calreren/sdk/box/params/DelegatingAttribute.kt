/*
 * Wraps another AttributeValueType so that parsing passes straight through to inner while the
 * default value becomes null. wrapValue and formatValue hand this wrapper to helpers in m_2.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.ValueConverter

/** Parses like [inner] but has no default value. */
class DelegatingAttribute(val inner: AttributeValueType) : AttributeValueType {
    override fun wrapValue(value: Any?): TransformAttribute = kotlin.jvm.internal.m_2.R1(this, value)

    override fun parseValue(value: Any?, typeConverter: ValueConverter, nestedContext: ParserState): Any? =
        inner.parseValue(value, typeConverter, nestedContext)

    override fun defaultValue(): Any? = null

    /**
     * Wraps this wrapper again instead of returning it, so each call adds one layer; parsing and
     * the null default stay the same.
     */
    override fun nullable(): DelegatingAttribute = DelegatingAttribute(this)

    override fun formatValue(
        value: Any?,
        converter: ValueConverter,
        nestedCtx: ParserState?
    ): Any? = kotlin.jvm.internal.m_2.y(this, value, converter, nestedCtx)
}
