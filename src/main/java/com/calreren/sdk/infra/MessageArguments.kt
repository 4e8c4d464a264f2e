package com.calreren.sdk.infra

/**
 * The arguments a message format is filled with: named (MapMessageArguments) or positional
 * (ListMessageArguments). fmtTxt and the format special function build them with
 * JsValueHelpers.wrap; AndroidLocalization.formatMessage formats with them.
 */
sealed class MessageArguments {
    /** The same kind of arguments with each value transformed. */
    abstract fun map(transform: (Any?) -> Any?): MessageArguments
}

class MapMessageArguments(@JvmField val values: Map<String, Any?>) : MessageArguments() {
    override fun map(transform: (Any?) -> Any?): MessageArguments =
        MapMessageArguments(values.mapValuesTo(LinkedHashMap()) { transform(it.value) })
}

class ListMessageArguments(@JvmField val values: List<Any?>) : MessageArguments() {
    override fun map(transform: (Any?) -> Any?): MessageArguments = ListMessageArguments(values.map(transform))
}
