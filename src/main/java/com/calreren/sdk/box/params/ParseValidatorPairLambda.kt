/*
 * Turns a regex match into a pair made of its first two capture groups, each with surrounding
 * whitespace trimmed.
 */
package com.calreren.sdk.box.params

internal object ParseValidatorPairLambda : (MatchResult) -> Pair<String, String> {
    override fun invoke(it: MatchResult): Pair<String, String> {
        val (group1, group2) = it.destructured
        return group1.trim() to group2.trim()
    }

}
