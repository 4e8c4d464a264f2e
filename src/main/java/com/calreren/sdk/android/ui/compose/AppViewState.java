/*
 * Holds the observable UI state of the main compose layout: the root, the tray scene, whether the
 * tray is open, the loading overlay, the drawer state and a mutex. setRoot changes the state
 * synchronously, and around that it applies activity-level effects. These are orientation lock,
 * window background, autofill commit, cancelling a pending activity continuation, clearing the
 * scene's notifications and system bar themes. The tray setters update what they can at once and
 * hand the rest to coroutines launched in the given scope.
 */
package com.calreren.sdk.android.ui.compose;

import android.app.Activity;
import android.os.Build;
import android.view.autofill.AutofillManager;

import androidx.compose.material.DrawerValue;
import androidx.compose.material.fork.DrawerStateHolder;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.bugsnag.android.b0_2;
import com.ibm.icu.impl.s_2;
import com.calreren.sdk.R;
import com.calreren.sdk.android.ActivityBinding;
import com.calreren.sdk.android.AndroidPlatform;
import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.android.SystemBarThemer;
import com.calreren.sdk.android.notifications.NotificationManager2;
import com.calreren.sdk.android.notifications.NotificationStore;
import com.calreren.sdk.android.ui.JGOMainActivity;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.ScreenMetrics;
import com.calreren.sdk.box.params.JGOOrientationType;
import com.calreren.sdk.infra.ActivityInteractor;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.ui.AppRoot;
import com.calreren.sdk.ui.AppView;
import com.calreren.sdk.ui.AppViewModel;
import com.calreren.sdk.ui.JGORootSceneViewModel;
import com.calreren.sdk.ui.JGOTraySceneViewModel;
import com.calreren.sdk.ui.NoOverlay;
import com.calreren.sdk.ui.OverlayState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.SplashConfig;
import com.calreren.sdk.ui.SystemBarTheme;
import com.calreren.sdk.util.CoroutineUtils;

import kotlinx.coroutines.sync.MutexKt;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.sync.Mutex;

public final class AppViewState implements AppView {
    public final CoroutineScope scope;

    public final JGOMainComposeLayout layout;
    public final ParcelableSnapshotMutableState root;
    public final ParcelableSnapshotMutableState trayScene;
    public final ParcelableSnapshotMutableState trayOpen;
    public final ParcelableSnapshotMutableState loadingIndicator;
    public final DrawerStateHolder drawerState;
    public final Mutex mutex;

    public AppViewState(JGOMainComposeLayout layout, CoroutineScope scope) {
        Preconditions2.checkNotNullParameter(scope, "scope");
        this.layout = layout;
        this.scope = scope;
        // Root and tray scene start empty, the tray starts closed and the indicator starts as
        // NoOverlay, so the first composition has values to read.
        this.root = s_2.A0(null);
        this.trayScene = s_2.A0(null);
        this.trayOpen = s_2.A0(Boolean.FALSE);
        this.loadingIndicator = s_2.A0(NoOverlay.INSTANCE);
        this.drawerState = new DrawerStateHolder(DrawerValue.Closed);
        // Created unlocked.
        this.mutex = MutexKt.Mutex(false);
    }

    public final void setLoadingIndicator(OverlayState indicator) {
        Preconditions2.checkNotNullParameter(indicator, "indicator");
        JGOLogger.verbose(this.layout.logger, "JGOMainComposeLayout", () -> "setLoadingIndicator " + indicator);
        this.loadingIndicator.setValue(indicator);
    }

    /**
     * Scene roots and SplashConfig roots get extra side effects. Any other root only has its state
     * value set.
     */
    public final void setRoot(AppRoot root) {
        JGOMainComposeLayout composeLayout = this.layout;
        JGOLogger.verbose(composeLayout.logger, "JGOMainComposeLayout", () -> "setRoot " + root);
        boolean isScene = root instanceof JGORootSceneViewModel;
        if (isScene) {
            JGORootSceneViewModel scene = (JGORootSceneViewModel) root;
            JGOOrientationType orientationLock = scene.orientationLock;
            JGOMainActivity mainActivity = composeLayout.activity;
            Preconditions2.checkNotNullParameter(mainActivity, "<this>");
            Preconditions2.checkNotNullParameter(orientationLock, "orientationLock");
            // The mapping follows the ActivityInfo constants: LANDSCAPE → 6 (sensor landscape),
            // PORTRAIT → 7 (sensor portrait), ANY → 10 (full sensor). An enum value outside these
            // three throws.
            int i = 6;
            switch (orientationLock) {
                case LANDSCAPE:
                    i = 6;
                    break;
                case ANY:
                    i = 10;
                    break;
                case PORTRAIT:
                    i = 7;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            mainActivity.setRequestedOrientation(i);
            AppViewModel appViewModel = composeLayout.appViewModel;
            appViewModel.getClass();
            JGOOrientationType orientation = scene.orientationLock;
            Preconditions2.checkNotNullParameter(orientation, "orientation");
            ScreenMetrics screenMetrics = appViewModel.rootLayout;
            screenMetrics.getClass();
            JGOVariable isLandscape = screenMetrics.isLandscape;
            // If the current landscape reading disagrees with the lock, wide mode is switched to
            // the opposite reading now, before the configuration change arrives. For example, a
            // PORTRAIT lock while landscape is set gives updateWideMode(false). An ANY lock never
            // matches either branch, so it never switches.
            if ((b0_2.E(isLandscape.getValue()) ? orientation == JGOOrientationType.PORTRAIT : orientation == JGOOrientationType.LANDSCAPE)) {
                screenMetrics.updateWideMode(!b0_2.E(isLandscape.getValue()));
            }
            // Scenes draw their own content, so the window background is cleared. The splash
            // branch instead installs the splash drawable.
            mainActivity.getWindow().setBackgroundDrawable(null);
        } else {
            if (root instanceof SplashConfig) {
                SystemBarThemer systemBarThemer = AndroidPlatform.Companion;
                SystemBarTheme statusBarTheme = root.statusBarTheme();
                SystemBarTheme navigationBarTheme = root.navigationBarTheme();
                systemBarThemer.getClass();
                JGOMainActivity splashActivity = composeLayout.activity;
                systemBarThemer.applySystemBarThemes(splashActivity, statusBarTheme, navigationBarTheme);
                splashActivity.getWindow().setBackgroundDrawableResource(R.drawable.jgo_splash_composite);
            }
        }
        // The state is written after the orientation and background are applied, and before
        // onLayoutCreated runs.
        this.root.setValue(root);
        if (isScene) {
            ((JGORootSceneViewModel) root).onLayoutCreated.invoke();
            // On API 26 and above, the autofill manager of the current activity is preferred. When
            // no activity is attached, the one from the application context is used, and that one
            // must not be null.
            if (Build.VERSION.SDK_INT >= 26) {
                ActivityBinding activityBinding = composeLayout.autofill;
                Activity currentActivity = activityBinding.activityInteractor.activity;
                AutofillManager autofillManager = currentActivity != null ? (AutofillManager) currentActivity.getSystemService(AutofillManager.class) : null;
                if (autofillManager == null) {
                    Object systemService = activityBinding.appContext.getSystemService(AutofillManager.class);
                    Preconditions2.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                    autofillManager = (AutofillManager) systemService;
                }
                autofillManager.commit();
            } else {
                composeLayout.autofill.getClass();
            }
            ActivityInteractor activityInteractor = composeLayout.activityInteractor;
            // The pending continuation is cancelled and cleared under the activity lock, so it
            // cannot be read or replaced halfway through. The finally block releases the lock even
            // if cancel throws.
            CacheLock cacheLock = activityInteractor.activityLock;
            cacheLock.lock();
            try {
                CancellableContinuation job = activityInteractor.pendingContinuation;
                if (job != null) {
                    job.cancel(null);
                }
                activityInteractor.pendingContinuation = null;
            } finally {
                cacheLock.unlock();
            }
            NotificationManager2 notificationManager = composeLayout.firebaseMessaging;
            notificationManager.getClass();
            SceneId sceneId = ((JGORootSceneViewModel) root).templateId;
            NotificationManager2.Companion.getClass();
            // The tag joins template and content ids; for instance sceneId A and contentId B give
            // "scene:A+content:B". Every stored notification id under that tag is then removed.
            String tag = "scene:" + sceneId + "+content:" + ((JGORootSceneViewModel) root).contentId;
            NotificationStore notificationStore = notificationManager.store;
            for (Number number : (Set<Number>) notificationStore.idsFor(tag)) {
                notificationStore.remove(number.intValue(), tag);
            }
            SystemBarThemer systemBarThemer2 = AndroidPlatform.Companion;
            SystemBarTheme statusBarTheme = root.statusBarTheme();
            SystemBarTheme navigationBarTheme = root.navigationBarTheme();
            systemBarThemer2.getClass();
            JGOMainActivity sceneActivity = composeLayout.activity;
            // Scene roots get their system bar themes after the notifications are cleared. Splash
            // roots got theirs earlier, together with the splash background.
            systemBarThemer2.applySystemBarThemes(sceneActivity, statusBarTheme, navigationBarTheme);
        } else if (root instanceof SplashConfig) {
        }
    }

    public final void setTrayScene(JGOTraySceneViewModel tray) {
        JGOLogger.verbose(this.layout.logger, "JGOMainComposeLayout", () -> "setTrayScene " + tray);
        // The open flag changes at once and is true exactly when a tray is given. Assigning the
        // scene itself waits for the launched coroutine, so for a short time the flag can lead the
        // scene.
        this.trayOpen.setValue(Boolean.valueOf(tray != null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AppViewStateSetTraySceneKt.applyTrayScene(this, tray, cont));
    }

    public final void setTrayState(boolean open) {
        JGOLogger.verbose(this.layout.logger, "JGOMainComposeLayout", () -> "setTrayState " + open);
        // Unlike setTrayScene, this leaves trayOpen as it is; all of the work happens inside the
        // launched coroutine.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AppViewStateSetTrayStateKt.applyTrayState(this, open, cont));
    }
}
