/*
 * Runs fused location updates for the SDK. updateState runs on each permission change reported by
 * AppPermissions and picks one of three states from the location access level and the
 * foregroundActive flag. When the state changes, it removes the shared callback from the fused
 * client and then, for the foreground or background state, registers it again with a request of
 * matching frequency and accuracy. Fixes from LocationUpdateCallback, and the last known fix on
 * entering the foreground state, all pass through deliverLocation, where the LocationHandler
 * filters them before they reach its sink.
 */
package com.calreren.sdk.android;

import android.app.Application;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.calreren.sdk.infra.AppPermissions;
import com.calreren.sdk.infra.JGOAccessLevel;
import com.calreren.sdk.infra.JGOAppPermission;
import com.calreren.sdk.infra.JGOLogger$ReportedError$Severity;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.LifecycleEvents;
import com.calreren.sdk.location.LocationHandler;
import com.calreren.sdk.location.LocationSample;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;

/**
 * Chooses between foreground, background or no location updates from the location access level and
 * the foregroundActive flag.
 */
public final class AndroidLocationMonitor {
    public static final AndroidLocationMonitorCompanion Companion = new AndroidLocationMonitorCompanion();
    /**
     * Read only by updateState; after this flag changes, updateState has to run again before the
     * update mode follows it.
     */
    public boolean foregroundActive;
    public final JGOLogger logger;
    public final AppPermissions appPermissions;
    public final LocationHandler locationHandler;
    public final TaskExecutor executor;
    public final FusedLocationProviderClient fusedClient;
    /**
     * One callback instance is reused for every request, so removeLocationUpdates in updateState
     * can cancel whichever request is active.
     */
    public final LocationUpdateCallback locationCallback;
    /**
     * Starts INACTIVE, so a first updateState that also resolves to INACTIVE removes nothing and
     * requests nothing.
     */
    public JGOAndroidLocationMonitor$State state;

    public AndroidLocationMonitor(JGOLogger logger, LifecycleEvents lifecycleEvents, Application app,
            AppPermissions appPermissions, LocationHandler locationHandler, TaskExecutor executor) {
        this.logger = logger;
        this.appPermissions = appPermissions;
        this.locationHandler = locationHandler;
        this.executor = executor;
        fusedClient = LocationServices.getFusedLocationProviderClient(app);
        locationCallback = new LocationUpdateCallback(this);
        state = JGOAndroidLocationMonitor$State.INACTIVE;
        // A change to any permission re-evaluates the state; updateState ignores the event itself
        // and reads the current location access level.
        appPermissions.permissionChanges.subscribe(permission -> updateState(this));
        lifecycleEvents.registerLifecycle(new LifecycleDispatcher(this, 0));
    }

    /**
     * Handles both regular updates and the last known fix; the lock on the monitor keeps delivery
     * from overlapping with the synchronized start methods and the callback removal. The handler
     * is told whether foreground updates are current so it can decide per sample.
     */
    public static final void deliverLocation(AndroidLocationMonitor monitor, LocationSample sample) {
        synchronized (monitor) {
            LocationHandler handler = monitor.locationHandler;
            boolean isForegroundAccess = monitor.state == JGOAndroidLocationMonitor$State.REQUESTING_FOREGROUND_UPDATES;
            if (handler.shouldDeliver(sample, isForegroundAccess)) {
                handler.locationSink.deliver(sample);
            }
        }
    }

    public static final void updateState(AndroidLocationMonitor monitor) {
        JGOAccessLevel level = monitor.appPermissions.getAccessLevel(JGOAppPermission.LOCATION);
        JGOAndroidLocationMonitor$State newState;
        // Foreground takes precedence. Without foregroundActive, only ALWAYS access leads to background
        // updates, and any other level stops updates.
        if (monitor.foregroundActive && level.getIncludesForegroundAccess()) {
            newState = JGOAndroidLocationMonitor$State.REQUESTING_FOREGROUND_UPDATES;
        } else if (level == JGOAccessLevel.ALWAYS) {
            newState = JGOAndroidLocationMonitor$State.REQUESTING_BACKGROUND_UPDATES;
        } else {
            newState = JGOAndroidLocationMonitor$State.INACTIVE;
        }
        // Nothing is torn down or re-requested when the computed state matches the current one.
        // Example: foregroundActive false and access ALWAYS give REQUESTING_BACKGROUND_UPDATES; if
        // foregroundActive becomes true and the level reports foreground access, the next call
        // switches to foreground, removing the background request first.
        if (newState != monitor.state) {
            monitor.state = newState;
            monitor.logger.debug("w", null, () -> "state: " + newState);
            synchronized (monitor) {
                // The old request is removed before any new one is added, so the previous schedule
                // does not keep running beside the new one; moving to INACTIVE just stops updates.
                monitor.fusedClient.removeLocationUpdates(monitor.locationCallback);
            }

            switch (monitor.state) {
                case REQUESTING_FOREGROUND_UPDATES: {
                    // request most recent in addition to regular updates
                    Task lastLocation = monitor.fusedClient.getLastLocation();
                    Function1<Object, Unit> onLastLocation = location -> {
                        // No location is known yet on a fresh device.
                        if (location != null) {
                            deliverLocation(monitor, Preconditions2.toJGOLocationSample((Location) location));
                        }
                        return Unit.INSTANCE;
                    };
                    // The listener fires only on a successful lookup, and regular updates start
                    // right away without waiting for it.
                    lastLocation.addOnSuccessListener(new SuccessListener(onLastLocation));
                    monitor.startForegroundUpdates();
                    break;
                }
                case REQUESTING_BACKGROUND_UPDATES:
                    monitor.startBackgroundUpdates();
                    break;
                default:
                    break;
            }
        }
    }

    public final synchronized void startBackgroundUpdates() {
        // a request for relatively infrequent updates in the background
        DurationUnit unit = DurationUnit.MINUTES;
        // The builder takes milliseconds. This asks for a fix about every 5 minutes, accepts them
        // as often as every 1 minute, and uses balanced power accuracy.
        LocationRequest request = new LocationRequest.Builder(CoroutineUtils.convertDuration(5, unit))
                .setMinUpdateIntervalMillis(CoroutineUtils.convertDuration(1, unit))
                .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                .build();
        try {
            // Throws SecurityException when location permission is missing at call time; it is
            // reported at ERROR severity instead of propagating, and the state field keeps its new
            // value.
            this.fusedClient.requestLocationUpdates(request, new LocationExecutor(this), locationCallback);
        } catch (SecurityException e) {
            JGOLogger$ReportedError$Severity severity = JGOLogger$ReportedError$Severity.ERROR;
            this.logger.report(severity, e);
        }
    }

    public final synchronized void startForegroundUpdates() {
        // an aggressive update schedule
        DurationUnit unit = DurationUnit.SECONDS;
        // Asks for a fix about every 90 seconds, accepts them as often as every 30 seconds, and
        // uses high accuracy.
        LocationRequest request = new LocationRequest.Builder(CoroutineUtils.convertDuration(90, unit))
                .setMinUpdateIntervalMillis(CoroutineUtils.convertDuration(30, unit))
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();
        try {
            // A SecurityException here is reported the same way as in startBackgroundUpdates.
            this.fusedClient.requestLocationUpdates(request, new LocationExecutor(this), locationCallback);
        } catch (SecurityException e) {
            JGOLogger$ReportedError$Severity severity = JGOLogger$ReportedError$Severity.ERROR;
            this.logger.report(severity, e);
        }
    }
}
