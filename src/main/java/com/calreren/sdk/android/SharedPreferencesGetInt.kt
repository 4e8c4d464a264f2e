/*
 * Exposes SharedPreferences.getInt as a function of preferences, key and default, where the
 * default is returned for an absent key.
 */
package com.calreren.sdk.android

import android.content.SharedPreferences

internal object SharedPreferencesGetInt : (SharedPreferences, String?, Int) -> Int {
    override operator fun invoke(
        p0: SharedPreferences,
        p1: String?,
        p2: Int
    ): Int {
        return p0.getInt(p1, p2)
    }
}
