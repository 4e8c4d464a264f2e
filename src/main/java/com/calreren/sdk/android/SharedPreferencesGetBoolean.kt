/*
 * Exposes SharedPreferences.getBoolean as a function of preferences, key and default, where the
 * default is returned when the key is absent.
 */
package com.calreren.sdk.android

import android.content.SharedPreferences

internal object SharedPreferencesGetBoolean : (SharedPreferences, String?, Boolean) -> Boolean {
    override operator fun invoke(
        p0: SharedPreferences,
        p1: String?,
        p2: Boolean
    ): Boolean {
        return p0.getBoolean(p1, p2)
    }
}
