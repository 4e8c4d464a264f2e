/*
 * Predicate that, like the X filter, keeps only boxes enabled for the given context.
 */
package com.calreren.sdk.box

import com.calreren.sdk.parsers.ParserState

internal class MaxChildExtentYEvalFilter(
    private val context: ParserState?
) : (JGOBox) -> Boolean {
    override fun invoke(it: JGOBox): Boolean = it.isEnabledFor(context)
}
