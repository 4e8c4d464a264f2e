/*
 * Stateless function that maps a JGOLocale to its language tag text.
 */
package com.calreren.sdk.infra

internal object LanguageTagMapper : (JGOLocale) -> CharSequence {
    override fun invoke(it: JGOLocale): CharSequence = it.toLanguageTag()
}
