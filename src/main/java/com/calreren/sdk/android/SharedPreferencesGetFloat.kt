/*
 * Exposes SharedPreferences.getFloat as a function of preferences, key and default; a non-float
 * value stored under the key throws ClassCastException.
 */
package com.calreren.sdk.android

import android.content.SharedPreferences

internal object SharedPreferencesGetFloat : (SharedPreferences, String?, Float) -> Float {
    override operator fun invoke(
        p0: SharedPreferences,
        p1: String?,
        p2: Float
    ): Float {
        return p0.getFloat(p1, p2)
    }
}
