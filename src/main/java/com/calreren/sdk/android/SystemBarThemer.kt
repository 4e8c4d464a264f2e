/*
 * Sets the status and navigation bar appearance on the main activity from two theme values, and
 * converts dp to pixels. On newer API levels it toggles the light-bar flag in the decor view's
 * system UI visibility. Below those levels it paints the bar color instead, using translucent
 * black for DARK and transparent for LIGHT.
 */
package com.calreren.sdk.android

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.ui.SystemBarTheme
import kotlin.math.roundToInt

object SystemBarThemer {
    fun applySystemBarThemes(
        activity: JGOMainActivity,
        statusBarTheme: SystemBarTheme,
        navigationBarTheme: SystemBarTheme
    ) {
        // The status bar flag path needs API 23 (M); earlier devices fall back to setting the bar
        // color.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            val visibility = decorView.systemUiVisibility
            decorView.systemUiVisibility = when (statusBarTheme) {
                SystemBarTheme.DARK -> visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                // ANDing with the inverted flag clears only that bit and leaves every other
                // visibility flag as it was.
                SystemBarTheme.LIGHT -> visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } else {
            activity.window.statusBarColor = when (statusBarTheme) {
                SystemBarTheme.DARK -> Color.argb(128, 0, 0, 0) // black at half alpha
                SystemBarTheme.LIGHT -> Color.TRANSPARENT
            }
        }

        // Same pattern for the navigation bar, but gated at API 27 (O_MR1).
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val decorView = activity.window.decorView
            val visibility = decorView.systemUiVisibility
            decorView.systemUiVisibility = when (navigationBarTheme) {
                SystemBarTheme.DARK -> visibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                SystemBarTheme.LIGHT -> visibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        } else {
            activity.window.navigationBarColor = when (navigationBarTheme) {
                SystemBarTheme.DARK -> Color.argb(128, 0, 0, 0) // black at half alpha
                SystemBarTheme.LIGHT -> Color.TRANSPARENT
            }
        }
    }

    /**
     * Multiplies by the display density and rounds, so 16 dp at density 2.625 gives 42 px.
     */
    fun dpToPx(dp: Int, context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).roundToInt()
}
