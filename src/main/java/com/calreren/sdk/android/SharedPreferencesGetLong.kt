/*
 * Exposes SharedPreferences.getLong as a function of preferences, key and default, where the
 * default covers a missing key.
 */
package com.calreren.sdk.android

import android.content.SharedPreferences

internal object SharedPreferencesGetLong : (SharedPreferences, String?, Long) -> Long {
    override operator fun invoke(p0: SharedPreferences, p1: String?, p2: Long): Long {
        return p0.getLong(p1, p2)
    }
}
