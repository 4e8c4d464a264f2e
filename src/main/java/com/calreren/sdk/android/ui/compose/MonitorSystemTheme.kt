/*
 * Maps a system bar theme onto the root layout's two flags. DARK sets darkMode true and lightMode
 * false, LIGHT does the reverse, and null sets both to null, so the two are never both true.
 */
package com.calreren.sdk.android.ui.compose

import com.calreren.sdk.ui.SystemBarTheme

internal suspend fun JGOMainComposeLayout.applySystemBarTheme(theme: SystemBarTheme?) {
    appViewModel.rootLayout.also {
        it.darkMode.setValue(
            when (theme) {
                SystemBarTheme.DARK -> true
                SystemBarTheme.LIGHT -> false
                null -> null
            },
            true,
            true,
        )
        it.lightMode.setValue(
            when (theme) {
                SystemBarTheme.DARK -> false
                SystemBarTheme.LIGHT -> true
                null -> null
            },
            true,
            true,
        )
    }
}
