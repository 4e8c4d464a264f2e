package com.calreren.sdk.box.params

import com.calreren.sdk.util.ValueConverter
import com.calreren.sdk.parsers.ParserState

/**
 * Value type derived from [inner]. The [kind] selects the behaviour:
 * 0 keeps a parsed value only when the predicate in [arg] accepts it,
 * 1 maps parsed and default values through the function in [arg],
 * any other kind parses like [inner] and uses [arg] as the default value.
 */
@Suppress("UNCHECKED_CAST")
class TransformAttribute(
    val inner: AttributeValueType,
    val arg: Any?,
    val kind: Int,
) : AttributeValueType {

    fun filter(predicate: (Any) -> Boolean): TransformAttribute =
        kotlin.jvm.internal.m_2.Q1(this, predicate)

    fun map(transform: (Any?) -> Any?): TransformAttribute =
        kotlin.jvm.internal.m_2.T1(this, transform)

    override fun parseValue(
        value: Any?,
        typeConverter: ValueConverter,
        nestedContext: ParserState
    ): Any? {
        // A null parse result stays null for every kind and never reaches arg.
        return when (kind) {
            0 -> {
                val result = inner.parseValue(value, typeConverter, nestedContext)
                // A rejected value yields null, not the default.
                if (result != null && (arg as (Any) -> Boolean)(result)) result else null
            }
            1 -> {
                val result = inner.parseValue(value, typeConverter, nestedContext)
                if (result != null) (arg as (Any?) -> Any?)(result) else null
            }
            else -> inner.parseValue(value, typeConverter, nestedContext)
        }
    }

    override fun defaultValue(): Any? {
        return when (kind) {
            0 -> inner.defaultValue()
            // arg also receives the inner default, which may be null, so the function must accept
            // null.
            1 -> (arg as (Any?) -> Any?)(inner.defaultValue())
            else -> arg
        }
    }

    /**
     * Keeps parsing unchanged but drops the default to null.
     */
    override fun nullable(): DelegatingAttribute = DelegatingAttribute(this)

    override fun wrapValue(value: Any?): TransformAttribute = kotlin.jvm.internal.m_2.R1(this, value)

    override fun formatValue(
        value: Any?,
        converter: ValueConverter,
        nestedCtx: ParserState?
    ): Any? = kotlin.jvm.internal.m_2.y(this, value, converter, nestedCtx)
}
