/*
 * One listener class serves many components: kind, fixed at construction, decides which callbacks
 * act and what type target is cast to. Each callback runs a when or if over kind, and a kind
 * without a branch in a callback does nothing there. A target of the wrong type for its kind
 * throws ClassCastException on the first callback that acts. Several kinds split their work across
 * callbacks: 0 and 8 act on both stop and resume, 4 pauses and resumes audio, and 5 refreshes
 * Bluetooth on app start and on resume.
 */
package com.calreren.sdk.android

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import com.calreren.sdk.box.AudioManager
import com.calreren.sdk.box.SceneAudioPlayer
import com.calreren.sdk.infra.JGOAndroidSystemSettings
import com.calreren.sdk.infra.ContentLifecycleListener
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.location.fences.FenceManager
import com.calreren.sdk.monitor.BooleanVariableType
import com.calreren.sdk.monitor.MonitorController
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.`JGOTray$Edge`

/**
 * Dispatches lifecycle events to a target chosen by kind.
 */
class LifecycleDispatcher(
    val target: Any,
    val kind: Int
) : ContentLifecycleListener() {
    override fun onAllViewsStopped() {
        when (kind) {
            0 -> {
                // This is paired with onContentResumed, which sets foregroundActive back to true
                // for the same kind.
                val monitor = target as AndroidLocationMonitor
                monitor.foregroundActive = false
                AndroidLocationMonitor.updateState(monitor)
            }
            // Kind 8 stops whenever all views stop; onContentResumed starts it again only while
            // the tracker has a current value.
            8 -> (target as MonitorController).stop()
        }
    }

    override fun onViewPaused() {
        if (kind == 6) {
            val root = (target as JGOSceneRoot).scene
            // Scene and rootBox are both checked for null; the kind 6 branch in onContentResumed
            // checks only the scene.
            if (root != null) {
                val rootBox = root.rootBox
                if (rootBox != null) {
                    rootBox.onEnter()
                }
            }
        }
    }

    override fun onViewStarted() {
        if (kind == 4) {
            val player = (target as SceneAudioPlayer)
            // With no active player, or no player inside it, nothing is resumed.
            player.activePlayer?.player?.autoResume()
        }
    }

    override fun onViewStopped() {
        when (kind) {
            1 -> {
                val ctx = target as Context
                val alarmMgr = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The same request code and target Intent are used every time, so each stop
                // reschedules one alarm rather than adding another. AlarmManager replaces an
                // earlier alarm set with a matching PendingIntent.
                val pendingIntent = PendingIntent.getBroadcast(
                    ctx, 0, Intent(ctx, JGOAlarmReceiver::class.java), PendingIntentFlags.IMMUTABLE_FLAG
                )
                // 7 hours
                val interval = 25_200_000L
                // For example, a stop at elapsed time 1,000 ms schedules the first delivery near
                // 25,201,000 ms, and later ones roughly every 25,200,000 ms. Inexact delivery lets
                // the system shift them, and the elapsed realtime wakeup type wakes the device.
                alarmMgr.setInexactRepeating(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + interval,
                    interval,
                    pendingIntent
                )
            }
            4 -> {
                val player = (target as SceneAudioPlayer)
                player.activePlayer?.player?.autoPause()
            }
        }
    }

    override fun onContentResumed() {
        when (kind) {
            0 -> {
                val monitor = target as AndroidLocationMonitor
                monitor.foregroundActive = true
                AndroidLocationMonitor.updateState(monitor)
            }
            5 -> (target as JGOAndroidSystemSettings).updateBluetoothStatus()
            6 -> {
                val root = (target as JGOSceneRoot).scene
                if (root != null) {
                    root.rootBox.onExit()
                }
            }
            8 -> {
                val monitor = target as MonitorController
                if (monitor.tracker.current == null) {
                    monitor.stop()
                } else {
                    monitor.start()
                }
            }
        }
    }

    override fun onAppStarted() {
        when (kind) {
            2 -> {
                // The smoothing values are reset on every app start. The two flags ensure that
                // repeated starts register each listener only once: the accelerometer at normal
                // rate and the step counter at the fastest rate.
                val sensor = target as ShakeSensor
                sensor.smoothedDelta = 0.0f
                sensor.currentMagnitude = 9.80665f
                sensor.previousMagnitude = 9.80665f
                if (!sensor.isRegistered) {
                    sensor.isRegistered = true
                    val sensorManager = sensor.sensorManager
                    val listener = sensor.sensorListener
                    sensorManager.value.registerListener(
                        listener,
                        sensorManager.value.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }
                if (!sensor.isEnabled) {
                    sensor.isEnabled = true
                    val sensorManager = sensor.sensorManager
                    val listener = sensor.sensorListener
                    sensorManager.value.registerListener(
                        listener,
                        sensorManager.value.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                        SensorManager.SENSOR_DELAY_FASTEST
                    )
                }
            }
            3 -> {
                val audioManager = target as AudioManager
                // This passes true for the audioEnabled boolean variable each time the app starts.
                audioManager.variableRepository.getOrCreateVariable(
                    "audioEnabled",
                    BooleanVariableType.instance,
                    null,
                    true
                )
            }
            5 -> (target as JGOAndroidSystemSettings).updateBluetoothStatus()
            7 -> (target as FenceManager).start()
        }
    }

    override fun onClearAppData() {
        when (kind) {
            7 -> (target as FenceManager).clear()
            // The controller is stopped before its fence collections are emptied.
            8 -> {
                val monitor = target as MonitorController
                monitor.stop()
                monitor.activeFences.clear()
                monitor.pendingFences.clear()
            }
            // This returns the tray to fixed defaults: no scene, closed, the left edge and a width
            // of 200.
            9 -> {
                val tray = target as JGOTray
                tray.updateRootScene(null)
                tray.setTrayOpen(false)
                tray.edge = `JGOTray$Edge`.LEFT
                tray.width = 200.0f
            }
        }
    }
}
