package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOTimeSource
import com.calreren.sdk.monitor.JGODateValueType

/**
 * Tracks the last interaction time.
 *
 * Exposed as the variable `lastInteractionTime`.
 */
internal class InteractionTimeTracker(
    variableRepository: JGOVariableRepository,
    timeSource: JGOTimeSource
) {
    init {
        // Registered once at construction; the variable's value comes from the time source.
        JGOVariableRepository.createInstanceVariable(
            variableRepository,
            "lastInteractionTime",
            JGODateValueType,
            JGODateValueType.defaultValue(timeSource)
        )
    }

    companion object
}
