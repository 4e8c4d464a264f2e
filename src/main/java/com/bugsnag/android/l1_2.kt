package com.bugsnag.android

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentSize
import com.calreren.sdk.box.params.AttributeType
import com.calreren.sdk.box.params.AttributeTypes
import com.calreren.sdk.box.params.AttributeValueType
import com.calreren.sdk.box.params.BoxParamExpression
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.box.params.TransformAttribute
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.ValueConverter
import kotlin.jvm.internal.m_2

/**
 * Not a Bugsnag class: the project's boolean value type and its FIT content width expression,
 * merged by R8 under this name. Of the library interfaces the merge also carried, no caller in the
 * project uses any; only the value type (field e) and the expression (field d) are read.
 */
class l1_2 : AttributeValueType, BoxParamExpression<JGOBox> {
    /**
     * The fields are distinct instances, but the class holds no state, so they all behave the
     * same.
     */
    companion object {
        @JvmField
        val a = l1_2()
        @JvmField
        val b = l1_2()
        @JvmField
        val c = l1_2()
        @JvmField
        val d = l1_2()
        @JvmField
        val e = l1_2()
        @JvmField
        val f = l1_2()
        @JvmField
        val g = l1_2()
        @JvmField
        val i = l1_2()
        @JvmField
        val j = l1_2()
    }

    override fun parseValue(value: Any?, typeConverter: ValueConverter, nestedContext: ParserState): Any? =
        b0_2.F(value)

    override fun getType(): AttributeType = AttributeTypes

    override fun defaultValue(): Any = false

    /**
     * The attribute is ignored; every box resolves to its FIT content width.
     */
    override fun evaluate(box: JGOBox, attr: NodeAttribute, context: ParserState): Any? =
        box.provideContentWidth(JGOContentSize.FIT, context)

    /** The same values with [value] as the default (FormFieldBox's enabled type). */
    fun o(value: Boolean): TransformAttribute = m_2.R1(this, value)
}
