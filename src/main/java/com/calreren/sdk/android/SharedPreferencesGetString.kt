/*
 * Exposes SharedPreferences.getString as a function whose nullable default is returned when the
 * key is absent, so the result may be null.
 */
package com.calreren.sdk.android

import android.content.SharedPreferences

internal object SharedPreferencesGetString : (SharedPreferences, String?, String?) -> String? {
    override operator fun invoke(
        p0: SharedPreferences,
        p1: String?,
        p2: String?
    ): String? = p0.getString(p1, p2)
}
