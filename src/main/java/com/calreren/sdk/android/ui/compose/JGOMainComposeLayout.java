/*
 * Builds the activity's Jetpack Compose content and keeps the app's screen state in step with it.
 * setActivityContent installs a g1_2 host that holds ActivityContentRoot. content wraps
 * LayoutContent in a box, and drawerContent shows the tray scene or an empty box.
 * monitorSystemTheme maps the configuration's night bits to a SystemBarTheme. navBarScrim and
 * rootLayoutSideEffects both write the current density to display.cachedScale, and
 * rootLayoutSideEffects also publishes size, insets and keyboard state into
 * appViewModel.rootLayout. Each composable method gives its scope a lambda that calls the same
 * method again with the same arguments.
 */
package com.calreren.sdk.android.ui.compose;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.n0_2;
import androidx.compose.foundation.layout.t0_2;
import androidx.compose.foundation.layout.u0_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.layout.g0_2;
import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.h1_2;
import androidx.compose.ui.platform.q0_2;
import androidx.lifecycle.h0_2;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.android.ActivityBinding;
import com.calreren.sdk.android.AndroidPlatform;
import com.calreren.sdk.android.notifications.NotificationManager2;
import com.calreren.sdk.android.ui.JGODialogRenderer;
import com.calreren.sdk.android.ui.JGOMainActivity;
import com.calreren.sdk.box.ScreenMetrics;
import com.calreren.sdk.infra.ActivityInteractor;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.AppViewModel;
import com.calreren.sdk.ui.JGOTraySceneViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.SystemBarTheme;
import com.calreren.sdk.ui.compose.ComposeLayerKtKt;

import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.e0_2;

public final class JGOMainComposeLayout {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final AppViewModel appViewModel;
    public final JGOMainActivity activity;
    public final ActivityBinding autofill;
    public final ActivityInteractor activityInteractor;
    public final NotificationManager2 firebaseMessaging;
    public final JGOLogger logger;
    public final AndroidPlatform display;
    public final coil.f_2 coilImageLoader;
    /**
     * When true, the bottom inset stays inside the published content height and is published as
     * insetBottom; when false, it is taken off the height and insetBottom is published as 0.
     */
    public final boolean hasBottomNavBar;
    public final JGODialogRenderer layoutConfig;

    public JGOMainComposeLayout(
            JGOMainActivity activity,
            AppViewModel appViewModel,
            ActivityBinding autofill,
            ActivityInteractor activityInteractor,
            NotificationManager2 firebaseMessaging,
            JGOLogger logger,
            AndroidPlatform display,
            coil.f_2 coilImageLoader,
            boolean hasBottomNavBar,
            JGODialogRenderer layoutConfig) {
        // Every object parameter except layoutConfig is rejected when null, before any field is
        // assigned, so layoutConfig is the only field that may hold null.
        Preconditions2.checkNotNullParameter(activity, "activity");
        Preconditions2.checkNotNullParameter(appViewModel, "appViewModel");
        Preconditions2.checkNotNullParameter(autofill, "autofill");
        Preconditions2.checkNotNullParameter(activityInteractor, "activityInteractor");
        Preconditions2.checkNotNullParameter(firebaseMessaging, "firebaseMessaging");
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(display, "display");
        Preconditions2.checkNotNullParameter(coilImageLoader, "coilImageLoader");
        this.activity = activity;
        this.appViewModel = appViewModel;
        this.autofill = autofill;
        this.activityInteractor = activityInteractor;
        this.firebaseMessaging = firebaseMessaging;
        this.logger = logger;
        this.display = display;
        this.coilImageLoader = coilImageLoader;
        this.hasBottomNavBar = hasBottomNavBar;
        this.layoutConfig = layoutConfig;
    }

    /**
     * Static entry that takes the layout explicitly; layout.getClass() makes a null layout fail
     * with NullPointerException before anything is composed. The box's content lambda is
     * LayoutContent over the same layout and viewState.
     */
    public static final void content(JGOMainComposeLayout layout, AppViewState viewState, j_2 composer, int i) {
        layout.getClass();
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1739805706);
        androidx.compose.foundation.layout.i_2.a(
                androidx.compose.foundation.g_2.e(n0_2.c, androidx.compose.ui.graphics.r_2.b),
                null,
                false,
                e0_2.Q(composerImpl, 1854557664, new LayoutContent(layout, viewState)),
                composerImpl,
                3078,
                6);
        // When the scope is non-null, it gets a lambda that runs content again with the same
        // layout and viewState and with i's lowest bit set.
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = (kotlin.jvm.functions.Function2) (c, changed) -> { content(layout, viewState, (j_2) c, w_2.s(i | 1)); return kotlin.Unit.INSTANCE; };
        }
    }

    public final void drawerContent(
            JGOTraySceneViewModel traySceneViewModel,
            j_2 composer,
            int i) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(-262777792);
        // dirty keeps i when any of its bits in 14 are already set; otherwise it adds 4 or 2
        // depending on the check on traySceneViewModel. For example, i = 0 with a false check
        // gives dirty = 2, and 2 & 11 = 2 lets the body be skipped when composerImpl.A() is also
        // true; a true check gives 4, and 4 & 11 = 0, so the body always runs.
        int dirty = (i & 14) == 0 ? (composerImpl.g(traySceneViewModel) ? 4 : 2) | i : i;
        if ((dirty & 11) == 2 && composerImpl.A()) {
            composerImpl.O();
        } else if (traySceneViewModel == null) {
            // Empty box while there is no tray scene to show
            composerImpl.T(-86161137);
            composerImpl.T(733328855);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            g0_2 measurePolicy = androidx.compose.foundation.layout.m_2.c(a3.d_2.g, false, composerImpl);
            composerImpl.T(-1323940314);
            int compositeKeyHash = composerImpl.P;
            i1_2 localMap = composerImpl.o();
            androidx.compose.ui.node.g_2.p.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.f_2.b;
            androidx.compose.runtime.internal.b_2 skippableUpdate = androidx.compose.ui.layout.q_2.i(modifier);
            // If composerImpl.a is not a d_2, t5.b_2.U() runs, and should it return, throw null
            // raises NullPointerException, so the box is never built on that path.
            if (!(composerImpl.a instanceof androidx.compose.runtime.d_2)) {
                t5.b_2.U();
                throw null;
            }
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.n(constructor);
            } else {
                composerImpl.h0();
            }
            e0_2.r1(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f);
            e0_2.r1(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.f_2.i;
            // The key hash is written only when composerImpl.O is set or the value read back from
            // the composer differs from compositeKeyHash, so an unchanged hash is not rewritten.
            if (composerImpl.O || !Preconditions2.areEqual(composerImpl.J(), compositeKeyHash)) {
                composerImpl.e0(Integer.valueOf(compositeKeyHash));
                composerImpl.c(compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.invoke(new x1_2(composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.T(2058660585);
            composerImpl.s(false);
            composerImpl.s(true);
            composerImpl.s(false);
            composerImpl.s(false);
            composerImpl.s(false);
        } else {
            composerImpl.T(-86161110);
            // With a tray scene present, only its rootBox is drawn, through
            // ComposeLayerKt.JGOLayer, and the empty box above is not built.
            ComposeLayerKtKt.JGOLayer(traySceneViewModel.rootBox);
            composerImpl.s(false);
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = (kotlin.jvm.functions.Function2) (c, changed) -> { drawerContent(traySceneViewModel, (j_2) c, w_2.s(i | 1)); return kotlin.Unit.INSTANCE; };
        }
    }

    public final void monitorSystemTheme(j_2 composer, int i) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1705483992);
        Configuration configuration = (Configuration) composerImpl.l(q0_2.a);
        SystemBarTheme systemBarTheme = null;
        // uiMode & 48 keeps the night bits (Configuration.UI_MODE_NIGHT_MASK): 16
        // (UI_MODE_NIGHT_NO) gives LIGHT, 32 (UI_MODE_NIGHT_YES) gives DARK, and any other value,
        // such as 0, leaves the theme null.
        int nightMode = configuration.uiMode & 48;
        if (nightMode != 16) {
            if (nightMode == 32) {
                systemBarTheme = SystemBarTheme.DARK;
            }
        } else {
            systemBarTheme = SystemBarTheme.LIGHT;
        }
        SystemBarTheme theme = systemBarTheme;
        // theme is passed both as the first argument to w_2.e and into the lambda, which hands it,
        // possibly null, to MonitorSystemThemeKt.applySystemBarTheme together with this layout.
        w_2.e(theme, (kotlin.jvm.functions.Function2) (s, cont) -> MonitorSystemThemeKt.applySystemBarTheme(this, theme, (kotlin.coroutines.Continuation) cont), composerImpl);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = (kotlin.jvm.functions.Function2) (c, changed) -> { monitorSystemTheme((j_2) c, w_2.s(i | 1)); return kotlin.Unit.INSTANCE; };
        }
    }

    public final void navBarScrim(
            androidx.compose.foundation.layout.o_2 boxScope,
            SystemBarTheme navigationBarTheme,
            j_2 composer,
            int i) {
        Preconditions2.checkNotNullParameter(boxScope, "<this>");
        Preconditions2.checkNotNullParameter(navigationBarTheme, "navigationBarTheme");
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(-1699293148);
        composerImpl.T(1224540958);
        k0.b_2 density = (k0.b_2) composerImpl.l(h1_2.e);
        // The current density is stored in display.cachedScale on each pass; rootLayoutSideEffects
        // writes the same field, so it holds whichever of the two ran last.
        this.display.cachedScale = density.getDensity();
        composerImpl.T(1224541146);
        composerImpl.T(-1873571424);
        WeakHashMap insetsCache = u0_2.u;
        boolean imeVisible = (Boolean) t0_2.c(composerImpl).c.d.getValue();
        composerImpl.s(false);
        float scrimHeight;
        // While imeVisible is true, the scrim has zero height; otherwise its height comes from
        // insets.g through density.G.
        if (imeVisible) {
            scrimHeight = 0.0F;
        } else {
            composerImpl.T(-282936756);
            u0_2 insets = t0_2.c(composerImpl);
            composerImpl.s(false);
            scrimHeight = density.G(insets.g.a());
        }
        composerImpl.s(false);
        composerImpl.s(false);
        androidx.compose.ui.Modifier modifier = boxScope.a(n0_2.f(n0_2.a, scrimHeight), a3.d_2.s);
        long color;
        // LIGHT paints r_2.b and DARK paints r_2.c; any other constant throws
        // NoWhenBranchMatchedException, and a null theme was already rejected at the top.
        switch (navigationBarTheme) {
            case LIGHT:
                color = androidx.compose.ui.graphics.r_2.b;
                break;
            case DARK:
                color = androidx.compose.ui.graphics.r_2.c;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        androidx.compose.foundation.layout.m_2.a(
                androidx.compose.foundation.g_2.e(modifier, color),
                composerImpl,
                0);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = (kotlin.jvm.functions.Function2) (c, changed) -> { navBarScrim(boxScope, navigationBarTheme, (j_2) c, w_2.s(i | 1)); return kotlin.Unit.INSTANCE; };
        }
    }

    public final void rootLayoutSideEffects(long size, j_2 composer, int i) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(-1441471117);
        k0.b_2 density = (k0.b_2) composerImpl.l(h1_2.e);
        this.display.cachedScale = density.getDensity();
        composerImpl.T(-703433277);
        float bottomInset;
        // bottomInset starts at 0 whenever i_2.m is true, the same value later published as
        // softKeyboardVisible, so a shown keyboard removes the bottom inset from both the height
        // and insetBottom.
        if (androidx.compose.foundation.layout.i_2.m(composerImpl)) {
            bottomInset = 0.0F;
        } else {
            bottomInset = density.G(androidx.compose.foundation.layout.i_2.k(composerImpl).a());
        }
        composerImpl.s(false);
        // Width and height are unpacked from size through k0.a_2.h and k0.a_2.g and then passed
        // through density.G, like every inset in this method.
        float width = density.G(k0.a_2.h(size));
        float height = density.G(k0.a_2.g(size));
        composerImpl.T(-1466917860);
        WeakHashMap insetsCache = u0_2.u;
        u0_2 insets = t0_2.c(composerImpl);
        composerImpl.s(false);
        float visibleHeight = height - density.G(insets.c.a());
        boolean hasBottomNavBar = this.hasBottomNavBar;
        // The insets.c amount is always subtracted, and the bottom inset only when there is no
        // bottom nav bar; for example, height 800, insets.c 24 and bottomInset 48 give 728 without
        // the nav bar and 776 with it.
        float contentHeight = visibleHeight - (hasBottomNavBar ? 0.0F : bottomInset);
        // Publish the layout size and insets (in dp) to the screen metrics
        AppViewModel appViewModel = this.appViewModel;
        ScreenMetrics screenMetrics = appViewModel.rootLayout;
        screenMetrics.width.setValue(width, true, true);
        screenMetrics.height.setValue(contentHeight, true, true);
        // Wide layout needs landscape and a width of at least 1024; a width of 1023.9
        // stays narrow.
        Boolean wideLayout = b0_2.E(screenMetrics.isLandscape.getValue()) && width >= 1024.0F;
        screenMetrics.isWideMode.setValue(wideLayout, true, true);
        float leftInset = density.G(androidx.compose.foundation.layout.i_2.k(composerImpl).c());
        float topInset = density.G(androidx.compose.foundation.layout.i_2.k(composerImpl).e());
        float rightInset = density.G(androidx.compose.foundation.layout.i_2.k(composerImpl).d());
        // From here bottomInset is the value to publish: it is zeroed without a bottom nav bar, so
        // an inset already taken off the height is not published again as insetBottom.
        if (!hasBottomNavBar) {
            bottomInset = 0.0F;
        }
        screenMetrics = appViewModel.rootLayout;
        screenMetrics.getClass();
        screenMetrics.insetTop.setValue(topInset, true, true);
        // insetTop and statusBarHeight both receive the same topInset.
        screenMetrics.statusBarHeight.setValue(topInset, true, true);
        screenMetrics.insetLeft.setValue(leftInset, true, true);
        screenMetrics.insetRight.setValue(rightInset, true, true);
        screenMetrics.insetBottom.setValue(bottomInset, true, true);
        // isIphoneX is true only when a nonzero bottom inset survives, which needs hasBottomNavBar
        // to be true and i_2.m to be false.
        Boolean hasBottomInset = bottomInset > 0.0F;
        screenMetrics.isIphoneX.setValue(hasBottomInset, true, true);
        Boolean keyboardVisible = androidx.compose.foundation.layout.i_2.m(composerImpl);
        screenMetrics.softKeyboardVisible.setValue(keyboardVisible, true, true);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = (kotlin.jvm.functions.Function2) (c, changed) -> { rootLayoutSideEffects(size, (j_2) c, w_2.s(i | 1)); return kotlin.Unit.INSTANCE; };
        }
    }

    /**
     * Calling this again reuses the existing g1_2 host and swaps in the new composable rather than
     * adding a second view.
     */
    public final void setActivityContent() {
        JGOLogger.verbose(this.logger, "JGOMainComposeLayout", () -> "setActivityContent");
        ActivityContentRoot contentLambda = new ActivityContentRoot(this);
        androidx.compose.runtime.internal.b_2 composable =
                new androidx.compose.runtime.internal.b_2(2145059355, contentLambda, true);
        ViewGroup.LayoutParams layoutParams = a.a_2.a;
        JGOMainActivity activity = this.activity;
        // Only the first child of android.R.id.content is checked; when it is already a g1_2, it
        // just gets the new composable with its parent composition context cleared to null.
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        g1_2 existingView = childAt instanceof g1_2 ? (g1_2) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        } else {
            g1_2 composeView = new g1_2(activity);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            View decorView = activity.getWindow().getDecorView();
            // Each of the three decor-view lookups is filled with the activity only when it
            // returns null, so values set elsewhere are kept; all three run before setContentView
            // adds the new view.
            if (h0_2.d(decorView) == null) {
                h0_2.g(decorView, activity);
            }
            if (h0_2.e(decorView) == null) {
                h0_2.h(decorView, activity);
            }
            if (androidx.savedstate.a_2.a(decorView) == null) {
                androidx.savedstate.a_2.b(decorView, activity);
            }
            activity.setContentView(composeView, a.a_2.a);
        }
    }
}
