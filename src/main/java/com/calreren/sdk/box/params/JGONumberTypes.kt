package com.calreren.sdk.box.params

import com.bugsnag.android.b0_2
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.ValueConverter

/**
 * The number value types of box attributes: a number or numeric text reads as an Int, Double or
 * Float (an Int truncates a fraction); anything else reads as null. The default is zero.
 */
object JGOInt : AttributeValueType {
    override fun parseValue(value: Any?, valueConverter: ValueConverter?, context: ParserState?): Any? = b0_2.K(value)

    override fun defaultValue(): Any = 0

    /** The same type with each value and the default mapped through [transform]. */
    fun transform(transform: (Int) -> Int): TransformAttribute = kotlin.jvm.internal.m_2.T1(this) { transform(it as Int) }
}

object JGODouble : AttributeValueType {
    override fun parseValue(value: Any?, valueConverter: ValueConverter?, context: ParserState?): Any? = b0_2.I(value)

    override fun defaultValue(): Any = 0.0
}

object JGOFloat : AttributeValueType {
    override fun parseValue(value: Any?, valueConverter: ValueConverter?, context: ParserState?): Any? = b0_2.N(value)?.toFloat()

    override fun defaultValue(): Any = 0f
}
