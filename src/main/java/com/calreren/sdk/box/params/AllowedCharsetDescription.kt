/*
 * Function object that returns a CharMatcher's text from its describe() call.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.util.CharMatcher

internal object AllowedCharsetDescription : (CharMatcher) -> CharSequence {
    override fun invoke(it: CharMatcher): CharSequence {
        return it.describe()
    }
}
