/*
 * Reacts to variable changes: only for "accountnumber", and only while the handler's interaction
 * is active, does the handler write the card number.
 */
package com.calreren.sdk.android

import com.calreren.sdk.monitor.JGOVariable

private class AccountNumberChangeHandler(private val handler: JGOUsbAccessoryHandler) : (JGOVariable) -> Unit {
    override fun invoke(variable: JGOVariable) {
        if (variable.name == "accountnumber") {
            if (handler.appInteractionState.isInteractionActive()) {
                handler.writeCardNumber()
            }
        }
    }
}
