/*
 * When applied to a variable, sets it to 0 if its name ends in _unread_count, passing the
 * configured notify flag to setValue. Other variables are left unchanged.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.monitor.JGOVariable

/**
 * Resets every unread-count variable to 0.
 */
private class UnreadCountReset(private val notifyObservers: Boolean) : (JGOVariable) -> Unit {
    override fun invoke(variable: JGOVariable) {
        if (variable.name.endsWith(
                "_unread_count"
            )
        ) {
            variable.setValue(
                0,
                notifyObservers,
                true
            )
        }
    }
}
