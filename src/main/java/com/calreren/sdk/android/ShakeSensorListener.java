/*
 * Detects shakes from accelerometer events and routes them into the current scene. Each event
 * updates the magnitude, delta and smoothed delta stored on the owning ShakeSensor. When the
 * smoothed delta crosses the threshold outside the cooldown, the listener looks for an active
 * shake box in the current scene. If an interaction is active, it dispatches that box's action or,
 * when there is no box, publishes a pending request on the ShakeMonitor.
 */
package com.calreren.sdk.android;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.core.view.l1_2;

import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.box.ActionBox;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.Scene;
import com.calreren.sdk.box.ShakeBox;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.infra.ActionDispatcher;
import com.calreren.sdk.infra.ShakeMonitor;

import java.util.Iterator;

public final class ShakeSensorListener implements SensorEventListener {
    public final ShakeSensor shakeSensor;

    public ShakeSensorListener(ShakeSensor shakeSensor) {
        this.shakeSensor = shakeSensor;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        Sensor sensor = event.sensor;
        // Events from any other sensor type are dropped before they touch the shared state.
        if (sensor == null || sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        ShakeSensor shakeSensor = this.shakeSensor;
        // On the first event previousMagnitude is still 0, so the whole magnitude counts as the
        // delta.
        shakeSensor.previousMagnitude = shakeSensor.currentMagnitude;
        shakeSensor.currentMagnitude = (float) Math.sqrt(z * z + (y * y + x * x));

        float newDelta = shakeSensor.currentMagnitude - shakeSensor.previousMagnitude;
        // Exponential smoothing, where earlier deltas decay by 0.9 per event. Example: from
        // smoothedDelta 0, a jump in magnitude from 9.8 to 25 gives a delta of 15.2, which passes
        // 12; the next event, dropping back to 9.8, gives 15.2 * 0.9 - 15.2 = -1.52.
        shakeSensor.smoothedDelta = shakeSensor.smoothedDelta * ShakeSensor.SmoothingFactor + newDelta;

        // The absolute value lets a sharp drop count like a rise; lastShakeTime starts at 0, so
        // the first crossing always passes the cooldown.
        if (Math.abs(shakeSensor.smoothedDelta) >= ShakeSensor.ShakeMagnitude
                && System.currentTimeMillis() - shakeSensor.lastShakeTime >= ShakeSensor.ShakeCooldownMillis) {
            // The cooldown restarts even when no interaction is active and nothing is dispatched.
            shakeSensor.lastShakeTime = System.currentTimeMillis();
            ShakeMonitor shakeMonitor = shakeSensor.shakeMonitor;
            Scene scene = shakeMonitor.sceneRoot.getCurrentScene();

            // find the first active shake box among the root box's children
            JGOBox rootBox;
            kotlin.sequences.Sequence children;
            JGOBox shakeCandidate;
            if (scene != null && (rootBox = scene.getRootBox()) != null && (children = rootBox.getChildren()) != null) {
                Iterator iterator = children.iterator();
                Object found = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    JGOBox child = (JGOBox) next;
                    // A SHAKE box is cast to ActionBox without a check, so that type is expected
                    // only on ActionBox instances.
                    if (child.getType() == JGOBoxType.SHAKE && ((ActionBox) child).isActive()) {
                        found = next;
                        break;
                    }
                }
                shakeCandidate = (JGOBox) found;
            } else {
                shakeCandidate = null;
            }
            ShakeBox box = null;
            if (shakeCandidate instanceof ShakeBox) {
                box = (ShakeBox) shakeCandidate;
            }

            // With no active interaction the shake is dropped; with one, a found box with a null
            // shakeCause does nothing, and no box at all publishes to pendingRequests.
            if (shakeMonitor.interactionState.isInteractionActive()) {
                if (box != null) {
                    ActionDispatcher actionDispatcher = box.params.scene.getContext().actionQueue;
                    ActionRequest actionParam = box.shakeCause;
                    if (actionParam != null) {
                        actionDispatcher.dispatchOnce(actionParam);
                    }
                } else {
                    shakeMonitor.pendingRequests.publish(kotlin.Unit.INSTANCE);
                }
            }
        }
    }

    // we don't care about these events - ignore them
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
