/*
 * Splash screen settings: the status and navigation bar themes plus the progress bar color, all
 * required to be non-null at construction. The theme getters override AppRoot, so the bar themes
 * can be read through an AppRoot reference. Equality and hashing cover all three fields, so two
 * configs built from the same values are equal.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.util.HexColor;

public final class SplashConfig extends AppRoot {
    public final HexColor progressBarColor;
    public final SystemBarTheme statusBarTheme;
    public final SystemBarTheme navigationBarTheme;

    public SplashConfig(SystemBarTheme statusBarTheme, SystemBarTheme navigationBarTheme, HexColor progressBarColor) {
        super();
        Preconditions2.checkNotNullParameter(statusBarTheme, "statusBarTheme");
        Preconditions2.checkNotNullParameter(navigationBarTheme, "navigationBarTheme");
        Preconditions2.checkNotNullParameter(progressBarColor, "progressBarColor");
        this.statusBarTheme = statusBarTheme;
        this.navigationBarTheme = navigationBarTheme;
        this.progressBarColor = progressBarColor;
    }

    @Override
    public final SystemBarTheme getNavigationBarTheme() {
        return this.navigationBarTheme;
    }

    @Override
    public final SystemBarTheme getStatusBarTheme() {
        return this.statusBarTheme;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashConfig)) {
            return false;
        }
        SplashConfig splashConfig = (SplashConfig) obj;
        // Themes are enum constants, so identity comparison is enough; the color is compared with
        // Preconditions2.areEqual.
        return this.statusBarTheme == splashConfig.statusBarTheme && this.navigationBarTheme == splashConfig.navigationBarTheme && Preconditions2.areEqual(this.progressBarColor, splashConfig.progressBarColor);
    }

    public final int hashCode() {
        // The status theme hash times 31, plus the navigation theme hash, all times 31, plus the
        // color hash.
        return this.progressBarColor.hashCode() + ((this.navigationBarTheme.hashCode() + (this.statusBarTheme.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "JGOSplash(statusBarTheme=" + this.statusBarTheme + ", navigationBarTheme=" + this.navigationBarTheme + ", progressBarColor=" + this.progressBarColor + ")";
    }
}
