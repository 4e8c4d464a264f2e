package com.calreren.sdk.monitor

import com.calreren.sdk.infra.JGOTimeSource

/**
 * A variable's value type: converts values that are set or read, and gives the value a variable
 * has before anything is set. The Java types extend it through VariableValueType.
 */
abstract class JGOVariableValueType {
    abstract val type: Name

    abstract fun convert(value: Any?, context: VariableContext): Any?

    abstract fun defaultValue(timeSource: JGOTimeSource): Any?

    open fun getTypeName(): Name = type

    /** The type names as persisted variable specs write them (VariableValueTypeSerializer). */
    enum class Name(val jsonName: String) {
        BOOLEAN("boolean"),
        CURRENCY("currency"),
        OBJECT("object"),
        STRING("string"),
        DATE("date"),
        NUMBER("number");

        /** The shared value type of this name. */
        val type: JGOVariableValueType
            get() = when (this) {
                BOOLEAN -> BooleanVariableType.instance
                CURRENCY -> CurrencyVariableType.instance
                OBJECT -> ObjectVariableType.instance
                STRING -> StringVariableType.instance
                DATE -> JGODateValueType
                NUMBER -> JGONumberValueType
            }

        companion object {
            fun fromJsonName(jsonName: String): Name =
                entries.firstOrNull { it.jsonName == jsonName }
                    ?: throw IllegalArgumentException("Unknown variable type: $jsonName")
        }
    }
}
