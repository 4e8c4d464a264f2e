/*
 * Builds the text for a recursion error while evaluating an attribute, made of the attribute
 * followed by the parser state as given by format(true).
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.parsers.ParserState

internal class RecursionMessage(
    private val attr: NodeAttribute<*>,
    private val context: ParserState,
) : () -> String {
    override fun invoke(): String = "Recursion evaluating $attr: ${context.format(true)}"
}
