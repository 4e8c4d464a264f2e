package com.calreren.sdk.android;

import android.content.Context;
import android.hardware.SensorManager;

import com.calreren.sdk.infra.LifecycleEvents;
import com.calreren.sdk.infra.ShakeMonitor;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.util.CoroutineUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShakeSensor {
    /**
     * At most one shake is acted on per 2 seconds.
     */
    static final long ShakeCooldownMillis = 2000L;
    /**
     * Threshold for the absolute smoothed delta, in the accelerometer's units.
     */
    static final float ShakeMagnitude = 12.0F;
    /**
     * Must stay below 1 so old deltas fade: a single delta of 12 falls to 10.8 on the next event
     * and about 7.1 after five.
     */
    static final float SmoothingFactor = 0.9F;

    public static final ShakeSensorCompanion Companion = new ShakeSensorCompanion();
    public boolean isEnabled;
    public boolean isRegistered;

    // variables specific to our shake algorithm
    // Algorithm: Acceleration values calculated by root(x2 + y2 + z2).
    // It takes the difference between the current and previous acceleration values
    // and smooths it; if the smoothed value reaches `ShakeMagnitude` it counts as the user shaking,
    // at most once every `ShakeCooldownMillis`.
    public float smoothedDelta;
    public float currentMagnitude;
    public float previousMagnitude;
    public long lastShakeTime;

    public final ShakeMonitor shakeMonitor;
    public final Context appContext;
    public final Lazy<SensorManager> sensorManager;
    public final ShakeSensorListener sensorListener;

    public ShakeSensor(LifecycleEvents lifecycleEvents, ShakeMonitor shakeMonitor, Context appContext,
            JGOPropertyManager propertyManager) {
        this.shakeMonitor = shakeMonitor;
        this.appContext = appContext;
        // The sensor manager is only fetched when first used.
        sensorManager = LazyKt.lazy(new SensorManagerLookup(this));
        sensorListener = new ShakeSensorListener(this);
        lifecycleEvents.registerLifecycle(new LifecycleDispatcher(this, 2));
    }
}
