/*
 * Checks SystemBarThemer's two helpers on a Robolectric activity. One applies status and
 * navigation bar themes through the decor view's systemUiVisibility flags. The other converts dp
 * to pixels by display density.
 */
package com.calreren.sdk.android

import android.view.View
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.ui.SystemBarTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SystemBarsTest {
    /**
     * Both light-bar flags together; the assertions show the first theme argument drives the
     * status flag and the second drives the navigation flag.
     */
    private val lightBars = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

    @Test
    @Suppress("DEPRECATION")
    fun darkThemeSetsTheLightBarFlagsAndLightThemeClearsThemOnly() {
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
        val decor = activity.window.decorView
        // Starts from an unrelated flag to show it is kept, so that only the two light-bar bits
        // change.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // DARK sets its bar's light flag, and LIGHT clears it.
        SystemBarThemer.applySystemBarThemes(activity, SystemBarTheme.DARK, SystemBarTheme.DARK)
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or lightBars, decor.systemUiVisibility)
        SystemBarThemer.applySystemBarThemes(activity, SystemBarTheme.LIGHT, SystemBarTheme.DARK)
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, decor.systemUiVisibility)
        SystemBarThemer.applySystemBarThemes(activity, SystemBarTheme.LIGHT, SystemBarTheme.LIGHT)
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.systemUiVisibility)
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun dpToPxScalesByTheDisplayDensity() {
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).get()
        assertEquals(15, SystemBarThemer.dpToPx(10, activity))
        assertEquals(2, SystemBarThemer.dpToPx(1, activity))
    }
}
