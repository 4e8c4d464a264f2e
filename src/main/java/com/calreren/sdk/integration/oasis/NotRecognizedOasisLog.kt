/*
 * Supplies a fixed log message for skipping a beacon not recognized as an Oasis kiosk or slot.
 */
package com.calreren.sdk.integration.oasis

internal object NotRecognizedOasisLog : () -> String {
    override fun invoke(): String =
        "Beacon is not a recognized Oasis kiosk/slot, ignoring."
}
