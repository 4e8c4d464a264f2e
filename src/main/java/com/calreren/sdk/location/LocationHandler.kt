package com.calreren.sdk.location

import android.location.Location
import com.bugsnag.android.b0_2
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.GeofenceManager
import com.calreren.sdk.network.GeofenceTrigger
import com.calreren.sdk.network.models.JGOFencesModel
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.persistent.FloatValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.LongValue
import com.calreren.sdk.report.EventReporter

/**
 * Takes the location monitor's fixes: in the foreground every fix, in the background only while
 * the property has fences; each one taken is stored as the device's last location.
 */
class LocationHandler(
    logger: JGOLogger,
    private val settings: AppPersistentStore,
    private val geofences: GeofenceManager,
    reporter: EventReporter,
    variableRepository: JGOVariableRepository,
    timeSource: b0_2,
    private val trigger: GeofenceTrigger,
) {
    @JvmField val locationSink = LocationSink()
    /** The ids of the fences the last fix was inside. */
    private val inside = mutableSetOf<Int>()

    fun shouldDeliver(sample: LocationSample, isForegroundAccess: Boolean): Boolean =
        isForegroundAccess || geofences.fences.isNotEmpty()

    inner class LocationSink {
        fun deliver(sample: LocationSample) {
            val store = settings.storage()
            AppPersistentStore.writeSetting(store, JGOSettingKey.GPS_LATITUDE, FloatValue(sample.latitude.toFloat()))
            AppPersistentStore.writeSetting(store, JGOSettingKey.GPS_LONGITUDE, FloatValue(sample.longitude.toFloat()))
            AppPersistentStore.writeSetting(store, JGOSettingKey.GPS_ACCURACY, FloatValue(sample.accuracy))
            AppPersistentStore.writeSetting(store, JGOSettingKey.GPS_TIMESTAMP, LongValue(sample.timeMillis))
            // A fix within a fence's radius enters it; the first fix outside again leaves it.
            for (fence in geofences.fences.values.filterIsInstance<JGOFencesModel.Fence>()) {
                val distance = FloatArray(1).also { Location.distanceBetween(sample.latitude, sample.longitude, fence.position.lat, fence.position.lng, it) }[0]
                if (distance <= fence.radius) {
                    if (inside.add(fence.fenceId)) trigger.enterFence(fence, fence.enterAction.orEmpty(), HashMap<String, Any>())
                } else if (inside.remove(fence.fenceId)) {
                    trigger.exitFence(fence, fence.exitAction.orEmpty(), HashMap<String, Any>())
                }
            }
        }
    }
}
