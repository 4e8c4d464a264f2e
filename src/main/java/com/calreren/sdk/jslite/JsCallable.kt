package com.calreren.sdk.jslite

import com.calreren.sdk.parsers.ParserState

/**
 * A value that a JsLite expression can call: `f(a, b)` calls it with the evaluated, spread
 * arguments and the state the expression is evaluated in.
 */
interface JsCallable {
    fun call(context: ParserState, args: List<Any?>): Any?

    companion object {
        /** Fails with "Expected n argument(s), but got m" when fewer arguments are given. */
        @JvmStatic
        fun requireArgs(count: Int, args: List<*>) = ArgsValidator.requireArgCount(count, args)
    }
}
