package com.calreren.sdk.jslite

import com.calreren.sdk.parsers.ParserState

/**
 * The special functions (SpecialFunctionLookup, by index) as global names of scene expressions,
 * e.g. `sum(1, 2)` or `formatPhone(n, 'INTERNATIONAL')`. No file of the first commit names them;
 * each name says what its index does. [context] is set once the services it holds are built.
 */
class SpecialFunctionNames : JsResolver {
    lateinit var context: LookupContext

    override fun lookup(target: Any?, token: String, context: ParserState): Any? =
        throw JGOJsLookupError.IDENTIFIER_NOT_FOUND

    override fun lookupRoot(context: ParserState, token: String): Any? =
        NAMES.indexOf(token).takeIf { it >= 0 }?.let { SpecialFunctionLookup(this.context, it) }
            ?: throw JGOJsLookupError.IDENTIFIER_NOT_FOUND

    companion object {
        @JvmField
        val NAMES = listOf(
            "map", "range", "toNumber", "sum", "formatPhone", "format", "keyBy", "isBefore", "isBeforeOrEqual",
            "contains", "replaceText", "flatten", "filterRead", "where", "split", "inflate", "coerce", "sortBy",
            "chunk", "addDuration", "period", "lastUpdated", "boxContainsText", "length", "jsonPath", "formatDate",
            "parseDate", "formatDay", "formatNumber", "osVersionAtLeast",
        )
    }
}
