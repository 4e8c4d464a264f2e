package com.calreren.sdk.infra

/**
 * What JGOAlarmReceiver runs when the repeating alarm, set each time the views stop, fires. The code
 * says no more of its work than that, so the firing is logged.
 */
class AlarmHandler(private val logger: JGOLogger) {
    fun handle() = logger.debug("JGOAlarmReceiver") { "alarm fired" }
}
