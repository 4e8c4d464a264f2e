/*
 * Builds the main activity's object graph from the bootstrap and the root view model. The
 * scanners, the dialog renderer and the compose layout are created first, because each later
 * object takes the earlier ones as arguments. The presenter is created last, and its constructor
 * registers the activity and applies the display and window settings. Only the presenter is kept;
 * the other objects stay reachable only through it and through the layout.
 */
package com.calreren.sdk.android.ui;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.android.JGOAndroidScanners;
import com.calreren.sdk.android.ui.compose.JGOMainComposeLayout;
import com.calreren.sdk.infra.AppContainer;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.SdkBootstrap;
import com.calreren.sdk.ui.AppViewModel;
import com.calreren.sdk.ui.Preconditions2;

public final class MainActivityComponent {
    public static final MainActivityComponentCompanion Companion = new MainActivityComponentCompanion();

    public final MainActivityPresenter presenter;

    /**
     * Only root and activity are null-checked here; bootstrap is dereferenced directly.
     * hasBottomNavBar is passed through unchanged to the compose layout.
     */
    public MainActivityComponent(SdkBootstrap bootstrap, AppViewModel root, JGOMainActivity activity, boolean hasBottomNavBar) {
        Preconditions2.checkNotNullParameter(root, "root");
        Preconditions2.checkNotNullParameter(activity, "activity");
        JGOLogger logger = root.logger;
        JGOAndroidScanners androidScanners = new JGOAndroidScanners(activity, bootstrap.activityInteractor, logger);
        AppContainer appConfig = bootstrap.getAppConfig();
        // The renderer gets the same scanner instance that was just built, so scanning started
        // from dialogs goes through the activity-bound scanners.
        JGODialogRenderer dialogRenderer = new JGODialogRenderer(activity, root.logger, androidScanners, appConfig.taskExecutor, bootstrap.activityInteractor, bootstrap.imageBackend, appConfig.androidExtensions);
        JGOMainComposeLayout composeLayout = new JGOMainComposeLayout(activity, root, bootstrap.deviceInfo, bootstrap.activityInteractor, bootstrap.notificationManager, appConfig.logger, bootstrap.network, bootstrap.imageBackend.getImageLoader(), hasBottomNavBar, dialogRenderer);
        b0_2 crashReporter = new b0_2();
        PermissionManager permissionUi = bootstrap.permissionUi;
        logger.debug("JGOMainActivityComponent", null, () -> "init");
        // The presenter is built last because its constructor has side effects on the activity and
        // the view model. The layout it receives must already be fully built.
        MainActivityPresenter delegate = new MainActivityPresenter(bootstrap.activityInteractor, root, activity, crashReporter, bootstrap.usb, permissionUi, composeLayout, root.logger);
        this.presenter = delegate;
    }

}
