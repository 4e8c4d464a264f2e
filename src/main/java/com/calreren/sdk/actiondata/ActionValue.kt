package com.calreren.sdk.actiondata

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.`JGOSceneId$Companion`
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.AttributeValueType
import com.calreren.sdk.box.params.CoercedValueType
import com.calreren.sdk.infra.DateParser
import com.calreren.sdk.util.HexColor
import com.calreren.sdk.util.HexColorParser
import com.calreren.sdk.util.TimeSpan
import com.google.android.gms.wearable.internal.f_2
import com.google.android.gms.wearable.internal.g0_2
import java.util.TimeZone

/**
 * One parameter of an action request, resolved only when an action reads it, into the value type
 * that the action asks for. The accessors give null where the parameter is missing or does not
 * fit the type.
 */
interface ActionValue {
    fun resolve(valueType: AttributeValueType): Any?

    fun asString(): String? = resolve(STRING) as String?
    fun asStringOrNull(): String? = asString()?.takeUnless { it.isBlank() }
    /** A list parameter's strings; a single string is a list of one (`[refresh_variable, credits]`). */
    fun asStringList(): List<String> = ((resolve(RAW) as? String)?.let(::listOf) ?: resolve(g0_2.c) as List<*>?).orEmpty().mapNotNull { b0_2.Q(it) }
    fun asBoolean(): Boolean? = resolve(BOOLEAN) as Boolean?
    fun asBooleanOrNull(): Boolean? = asBoolean()
    fun asInt(): Int? = resolve(INT) as Int?
    fun asIntOrNull(): Int? = asInt()
    fun asFloat(): Float? = asDouble()?.toFloat()
    fun asFloatOrNull(): Float? = asFloat()
    fun asDouble(): Double? = resolve(DOUBLE) as Double?
    fun asDoubleOrNull(): Double? = asDouble()
    fun asSceneId(): SceneId? = `JGOSceneId$Companion`.fromString(asString())
    fun asContentId(): ContentId? = asString()?.let { runCatching { ContentId(it) }.getOrNull() }
    fun asColor(): HexColor? = asString()?.let { HexColorParser.parse(it) }
    fun asParams(): Map<*, *>? = resolve(RAW) as? Map<*, *>
    fun asBox(): JGOBox? = resolve(f_2.d) as? JGOBox

    /** A date parameter, as a TimeSpan, a time in milliseconds or a date text read in timeZone. */
    fun asTimeSpan(timeZone: TimeZone): TimeSpan? = when (val value = resolve(RAW)) {
        is TimeSpan -> value
        is Number -> TimeSpan(value.toLong())
        is String -> DateParser.parseIsoDate(value, timeZone.id)
        else -> null
    }

    companion object {
        /** The parameter as it was given or evaluated, unchanged. */
        @JvmField val RAW: AttributeValueType = CoercedValueType(null) { it }
        @JvmField val STRING: AttributeValueType = CoercedValueType(null) { b0_2.Q(it) }
        @JvmField val BOOLEAN: AttributeValueType = CoercedValueType(null) { b0_2.F(it) }
        @JvmField val INT: AttributeValueType = CoercedValueType(null) { b0_2.K(it) }
        @JvmField val DOUBLE: AttributeValueType = CoercedValueType(null) { b0_2.I(it) }
    }
}
