/*
 * Runs the beacon proximity checks and server session requests for the Oasis connect flow. The
 * scan methods read thresholds and durations from globals, with hard-coded fallbacks. They filter
 * scanner advertisements by service uuid and signal power. The request methods build a form map
 * holding an action, the session id and an optional player id, and send it through networkQueue.
 * Network errors come back as null or false rather than being thrown. submitPairDevice yields the
 * session id and submit URL that the session info and end session requests take.
 */
package com.calreren.sdk.integration.oasis

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.PlatformGlobals
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.Platform
import com.calreren.sdk.network.FenceRepository
import com.calreren.sdk.network.JGONetworkError
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Common module for Oasis Mobile Connect.
 */
internal class JGOOasisTasks(
    internal val logger: JGOLogger,
    private val networkQueue: FenceRepository,
    private val platform: Platform,
    private val variableRepository: JGOVariableRepository,
    private val globals: PlatformGlobals,
    internal val scanner: BleServiceProvider,
) {
    /**
     * Fallback durations, used when the matching platform value yields null through b0_2.I.
     */
    companion object {
        val scanDurationDefault = 5.seconds
        val connectTimeoutDefault = 15.seconds
        val walkawayIntervalDefault = 10.seconds
        val sessionRefreshIntervalDefault = 5.seconds
    }

    // returns true if a beacon with the given id is found before the timeout
    suspend fun findBeaconInRangeWithTimeout(uuid: String, timeout: Duration): Boolean {
        // A signal counts only if its power is strictly greater than this value. With the fallback
        // of -90, a power of -85 passes and -95 is skipped.
        val disconnectThreshold = (b0_2.K(globals.lookupPlatformValue("OASIS_DISCONNECT_THRESHOLD"))
            ?: -90)
        logger.debug("JGOOasisMobileConnect") {
            "Checking if any beacon is present... (and measured strength is less than $disconnectThreshold with timeout $timeout seconds)"
        }
        // first() completes on the first qualifying advertisement and cancels the scan. If none
        // arrives within the timeout, withTimeoutOrNull returns null instead of throwing, so a
        // null ad means the timeout ran out.
        val ad = withTimeoutOrNull(timeout) {
            scanner.scan(OasisUuids.SERVICE_UUID)
                .filter { it.serviceUuid == uuid }
                .first { it.power > disconnectThreshold }
        }
        return if (ad != null) {
            logger.debug("JGOOasisMobileConnect") { "Found beacon in range: $ad" }
            true
        } else {
            logger.debug("JGOOasisMobileConnect") {
                "Beacon not found or measured strength was above disconnect threshold"
            }
            false
        }
    }

    // returns the id of the strongest beacon seen during the scan, or null if none reaches the connect threshold
    suspend fun findNearestActiveBeaconWithTimeout(): String? {
        // Powers are kept per beacon uuid. A set drops repeated readings, which is enough because
        // only each beacon's maximum is used.
        val beaconStrengths = mutableMapOf<String, MutableSet<Int>>()
        val beaconTimeoutDuration = b0_2.I(globals.lookupPlatformValue("OASIS_SCAN_DURATION"))?.seconds
            ?: scanDurationDefault
        val connectThreshold = (b0_2.K(globals.lookupPlatformValue("OASIS_CONNECT_THRESHOLD"))
            ?: -70)
        logger.debug("JGOOasisMobileConnect") {
            "Searching for the nearest beacon... (with a scan time of $beaconTimeoutDuration)"
        }
        // The scan normally runs until withTimeoutOrNull stops it. Any other failure is logged,
        // and the readings gathered so far are still evaluated below.
        try {
            withTimeoutOrNull(beaconTimeoutDuration) {
                scanner.scan(OasisUuids.SERVICE_UUID).collect {
                    beaconStrengths.getOrPut(it.serviceUuid) { mutableSetOf() }.add(it.power)
                }
            }
        } catch (e: Throwable) {
            logger.error("JGOOasisMobileConnect", e) { "Error searching for beacons" }
        }

        logger.debug("JGOOasisMobileConnect") { "Search results: $beaconStrengths" }
        // Each beacon's best reading is taken, then the beacon with the strongest one. For {A:
        // {-60, -75}, B: {-80}}, A maps to -60 and B to -80, so A wins. An empty map returns null.
        val max = beaconStrengths.mapValues { it.value.max() }.maxByOrNull { it.value } ?: return null
        // The comparison is strict, so a best reading equal to the threshold (-70 by default) is
        // still accepted.
        if (max.value < connectThreshold) {
            logger.debug("JGOOasisMobileConnect") {
                "Best beacon with strength = ${max.value}, is below the threshold $connectThreshold for connecting"
            }
            return null
        }

        return max.key
    }

    /**
     * Carries only whether the server reports the session as ended.
     */
    data class SessionInfo(
        val ended: Boolean,
    )

    // This function issues the connect_getcurrentsessioninfo command to oasis
    @Suppress("TooGenericExceptionCaught")
    suspend fun getCurrentSessionInfo(
        sessionId: String,
        submitUrl: String,
    ): SessionInfo? {
        /**
         * A network error returns null, which callers can tell apart from SessionInfo(ended =
         * false).
         */
        val result = try {
            networkQueue.submit(
                buildMap {
                    put("action", "connect_getcurrentsessioninfo")
                    put("sessionID", sessionId)
                    getPlayerId()?.let { put("playerId", it) }
                },
                serviceURL = submitUrl,
            )
        } catch (e: JGONetworkError) {
            logger.debug("JGOOasisMobileConnect", e) { "Unexpected network error trying to get current session info!" }
            return null
        }

        /**
         * The error code and message are only logged here. Their sole effect on the result is the
         * ended check below.
         */
        val errorCode = b0_2.K(result.result?.json?.get("errorCode")?.value)
        if (errorCode != null) {
            logger.debug("JGOOasisMobileConnect") {
                "response error code: $errorCode"
            }
        }
        val errorMessage = result.result?.json?.get("error")?.value?.toString()
        if (errorMessage != null) {
            logger.debug("JGOOasisMobileConnect") {
                "response error message: $errorMessage"
            }
        }

        // the session has ended on error code 202 or an "inactive" error message
        val ended = errorCode == 202 || (errorMessage?.contains("inactive", true) ?: false)

        return SessionInfo(ended = ended)
    }

    /**
     * Returns the non-blank player id, if any. It is included in the oasis requests.
     */
    fun getPlayerId(): String? {
        // A missing or blank value gives null, so the requests leave out the playerId key.
        return variableRepository.getValue("playerid")?.toString()?.takeIf { it.isNotBlank() }
    }

    /**
     * Waits for the oasis server to send back a response indicating that the session has been remotely ended
     *
     */
    suspend fun monitorSessionUntilItEndsRemotely(
        sessionId: String,
        apiUrl: String,
    ) {
        logger.debug("JGOOasisMobileConnect") {
            "Starting monitor for session $sessionId"
        }
        // The loop exits only when a response reports ended. A null result from a network error
        // keeps it polling. The interval is looked up again on each pass, so a changed platform
        // value applies on the next wait. Cancelling the coroutine during delay also stops it.
        while (true) {
            delay(
                b0_2.I(globals.lookupPlatformValue("OASIS_SESSION_REFRESH_INTERVAL"))?.seconds
                    ?: sessionRefreshIntervalDefault
            )
            val r = getCurrentSessionInfo(
                sessionId = sessionId,
                submitUrl = apiUrl,
            )
            logger.debug("JGOOasisMobileConnect") {
                "session $sessionId info: $r"
            }
            if (r?.ended == true) {
                return
            }
        }
    }

    /**
     * Returns true only when the submit succeeds. Network errors and failed results both give
     * false.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun submitEndSession(
        sessionId: String,
        playerOutOfRange: Boolean,
        submitUrl: String,
    ): Boolean {
        val result = try {
            networkQueue.submit(
                buildMap {
                    put("action", "connect_endsession")
                    put("sessionID", sessionId)
                    // The flag is sent only when true. When false the key is left out entirely
                    // instead of being sent as "false".
                    if (playerOutOfRange) {
                        put("isPlayerOutOfRange", "true")
                    }
                    getPlayerId()?.let { put("playerId", it) }
                },
                serviceURL = submitUrl,
            )
        } catch (e: JGONetworkError) {
            logger.debug("JGOOasisMobileConnect", e) { "Unexpected network error trying to end session" }
            return false
        }

        if (!result.success) {
            val errors = result.result?.errors?.joinToString() ?: ""
            logger.debug("JGOOasisMobileConnect") {
                "got error trying to unpair: error=$errors"
            }
            return false
        } else {
            logger.debug("JGOOasisMobileConnect") {
                "successfully ended sessionId"
            }
            return true
        }
    }

    /**
     * Returns null on a network error, a failed result, or a response without a non-blank
     * sessionId.
     */
    @Suppress("UnsafeCallOnNullableType")
    suspend fun submitPairDevice(
        pairingCode: String,
        additionalFormData: Map<String, Any>,
    ): PairedSession? {
        // A submitUrl in additionalFormData takes precedence over the platform value. That entry
        // is also sent as a form field, because every form data entry is copied into the request.
        val submitUrl = additionalFormData["submitUrl"]?.toString()
            ?: b0_2.Q(b0_2.n, globals.lookupPlatformValue("OASIS_API_URL"))

        val result = try {
            networkQueue.submit(
                buildMap {
                    getPlayerId()?.let { put("playerId", it) }
                    // The order of puts matters. Form data entries overwrite the playerId added
                    // above, and the action and pairingcode put afterwards overwrite any
                    // same-named form data keys. Null form values are sent as empty strings.
                    additionalFormData.forEach {
                        put(it.key, it.value?.toString().orEmpty())
                    }
                    put("action", "connect_pairdevice")
                    put("pairingcode", pairingCode)
                },
                submitUrl!!,
            )
        } catch (e: JGONetworkError) {
            logger.debug("JGOOasisMobileConnect", e) { "Unexpected network error trying to pair" }
            return null
        }

        if (!result.success) {
            val errors = result.result?.errors?.joinToString() ?: ""
            logger.debug("JGOOasisMobileConnect") {
                "got error trying to pair: error=$errors"
            }
            return null
        }

        // A missing JSON body becomes an empty map, so the sessionId check below returns null.
        val functionResult = result.result?.json.orEmpty()

        // Determine the session ID
        val sessionId = (functionResult["sessionId"]?.value?.toString()).takeIf { !it.isNullOrBlank() } ?: run {
            logger.debug("JGOOasisMobileConnect") { "'sessionId' is blank" }
            return null
        }

        // all remaining values, without the session id
        val playerValues = functionResult
            .toMutableMap()
            .also { it.remove("sessionId") }
            .toMap()
            .mapValues { it.value.value }

        logger.debug("JGOOasisMobileConnect") { "Successfully paired" }
        // The session keeps the URL the pairing used, plus every other response value in a
        // LinkedHashMap copy.
        return PairedSession(
            sessionId,
            submitUrl,
            LinkedHashMap(playerValues),
        )
    }

    /**
     * Given a UUID, will wait until you walk away from the beacon
     */
    suspend fun waitUntilBeaconOutOfRange(uuid: String) {
        logger.debug("JGOOasisMobileConnect") {
            "waiting for beacon $uuid to be out of range..."
        }
        val beaconCheckDuration = b0_2.I(globals.lookupPlatformValue("OASIS_WALKAWAY_DETECTION_INTERVAL"))?.seconds
            ?: walkawayIntervalDefault
        val beaconRange = (b0_2.K(globals.lookupPlatformValue("OASIS_DISCONNECT_THRESHOLD"))
            ?: -90)

        // The first wait comes before any scanning. After that, timeout() restarts its window on
        // each matching signal, so the function returns only after a gap of a full interval. With
        // 10 seconds and signals at 3 and 8 seconds into the scan, it times out at 18 seconds. If
        // the scan flow completes on its own, the function also returns. Exceptions other than the
        // timeout propagate.
        delay(beaconCheckDuration)
        try {
            // the flow times out once no matching signal arrives within the interval
            scanner.scan(OasisUuids.SERVICE_UUID)
                .filter { it.serviceUuid == uuid }
                .filter { it.power > beaconRange }
                .timeout(beaconCheckDuration)
                .collect()
        } catch (e: TimeoutCancellationException) {
            logger.debug("JGOOasisMobileConnect") {
                "$uuid did not receive any signals for $beaconCheckDuration"
            }
        }
    }
}
