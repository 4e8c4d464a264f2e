/*
 * Predicate that keeps only the boxes enabled for the given parser context.
 */
package com.calreren.sdk.box

import com.calreren.sdk.parsers.ParserState

internal class MaxChildExtentXEvalFilter(
    private val context: ParserState?
) : (JGOBox) -> Boolean {
    override fun invoke(it: JGOBox): Boolean = it.isEnabledFor(context)
}
