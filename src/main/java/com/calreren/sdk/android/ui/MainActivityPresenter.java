/*
 * Connects the Android activity to the shared view model. The constructor stores its collaborators
 * and registers the activity with the interactor. It then resumes platform content, copies
 * orientation, density and font scale into the screen metrics, and configures the window, in that
 * order. handleIntent turns an incoming launch intent's URI into a JGOUri for the key-value store.
 * It passes null when there is no intent or no data, so the store sees every launch.
 */
package com.calreren.sdk.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Window;

import androidx.core.view.t1_2;
import androidx.core.view.u1_2;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.android.JGOUsbAccessoryHandler;
import com.calreren.sdk.android.ui.compose.JGOMainComposeLayout;
import com.calreren.sdk.box.ScreenMetrics;
import com.calreren.sdk.infra.ActivityInteractor;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOUri;
import com.calreren.sdk.ui.AppViewModel;
import com.calreren.sdk.ui.Preconditions2;

public final class MainActivityPresenter {
    public static final MainActivityPresenterCompanion Companion = new MainActivityPresenterCompanion();

    public final ActivityInteractor activityInteractor;
    public final JGOMainActivity activity;
    public final b0_2 crashReporter;
    public final JGOMainComposeLayout layout;
    public final JGOLogger logger;
    public final PermissionManager permissions;
    public final JGOUsbAccessoryHandler settings;
    public boolean flag;
    public final AppViewModel viewModel;

    public MainActivityPresenter(
            ActivityInteractor activityInteractor,
            AppViewModel appViewModel,
            JGOMainActivity activity,
            b0_2 crashReporter,
            JGOUsbAccessoryHandler settings,
            PermissionManager permissions,
            JGOMainComposeLayout layout,
            JGOLogger logger) {
        Preconditions2.checkNotNullParameter(activityInteractor, "activityInteractor");
        Preconditions2.checkNotNullParameter(appViewModel, "appViewModel");
        Preconditions2.checkNotNullParameter(activity, "activity");
        Preconditions2.checkNotNullParameter(permissions, "permissions");
        Preconditions2.checkNotNullParameter(logger, "logger");
        this.activityInteractor = activityInteractor;
        this.viewModel = appViewModel;
        this.activity = activity;
        this.crashReporter = crashReporter;
        this.settings = settings;
        this.permissions = permissions;
        this.layout = layout;
        this.logger = logger;
        JGOLogger.verbose(logger, "w", new JGOMainActivityDelegate$1(this));
        // The activity is published to observers only when it differs from the one already
        // registered, so repeated construction with the same activity notifies nobody.
        if (activityInteractor.mainActivity != activity) {
            activityInteractor.mainActivity = activity;
            activityInteractor.activityObservers.publish(activity);
        }
        // Display config and window setup run after the activity is registered, so anything
        // observing the interactor already sees this activity.
        appViewModel.platform.resumeContent();
        applyDisplayConfig();
        configureWindow();
    }

    /**
     * Callers may pass null. Both a null intent and an intent without data give onLaunchUri(null).
     */
    public final void handleIntent(Intent intent) {
        JGOUri uri;
        Object data = intent != null ? intent.getData() : null;
        if (data != null) {
            Companion.getClass();
            // The JGOUri keeps the scheme, host, the still-encoded query, the fragment and the
            // full string form. Query values are therefore not decoded here.
            uri = new JGOUri(((Uri) data).getScheme(), ((Uri) data).getHost(), ((Uri) data).getEncodedQuery(), ((Uri) data).getFragment(), ((Uri) data).toString());
        } else {
            uri = null;
        }
        this.viewModel.keyValueStore.onLaunchUri(uri);
    }

    public final void configureWindow() {
        Window window = this.activity.getWindow();
        // Per the platform constants, 19 combines SOFT_INPUT_ADJUST_RESIZE (16) with
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN (3). The window resizes for the keyboard, and the
        // keyboard starts hidden.
        window.setSoftInputMode(19);
        // API 30 and above take one helper and older releases another; both get the same window
        // and false.
        if (Build.VERSION.SDK_INT >= 30) {
            u1_2.a(window, false);
        } else {
            t1_2.a(window, false);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            coil.decode.t_2.u(window.getAttributes());
        }
    }

    public final void applyDisplayConfig() {
        JGOMainActivity mainActivity = this.activity;
        // A value of 2 is Configuration.ORIENTATION_LANDSCAPE; square or undefined orientations
        // count as not landscape.
        boolean isLandscape = mainActivity.getResources().getConfiguration().orientation == 2;
        AppViewModel appViewModel = this.viewModel;
        appViewModel.rootLayout.updateWideMode(isLandscape);
        ScreenMetrics screenMetrics = appViewModel.rootLayout;
        Float density = Float.valueOf(mainActivity.getResources().getDisplayMetrics().density);
        // Density and font scale are read fresh from the resources on each call, so calling this
        // again after a configuration change refreshes both values.
        screenMetrics.scalingFactor.setValue(density, true, true);
        ScreenMetrics screenMetrics2 = appViewModel.rootLayout;
        Float fontScale = Float.valueOf(mainActivity.getResources().getConfiguration().fontScale);
        screenMetrics2.fontScale.setValue(fontScale, true, true);
    }
}
