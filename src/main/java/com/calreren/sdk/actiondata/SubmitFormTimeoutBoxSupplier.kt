/*
 * Wraps a fixed SubmitBox into timeout parameters that carry no timeout duration.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.SubmitBox
import functions.Supplier

private class SubmitFormTimeoutBoxSupplier(private val box: SubmitBox): Supplier<TimeoutParams> {
    override fun invoke(): TimeoutParams = TimeoutParams(box, null)
}
