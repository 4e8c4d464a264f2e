/*
 * Builds the timeout parameters for a form submit: a SubmitBox and an optional timeout read from
 * the action request.
 */
package com.calreren.sdk.actiondata

import com.google.android.gms.wearable.internal.f_2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.SubmitBox
import functions.Supplier
import kotlin.time.Duration.Companion.seconds

internal class SubmitFormTimeoutSupplier(private val params: ActionRequest): Supplier<TimeoutParams> {
    override fun invoke(): TimeoutParams {
        // The box comes from parameter 0, or from the request's own box when that is null. A box
        // that is not a SubmitBox becomes null.
        val box = (params.forIndex(0).resolve(f_2.d) as JGOBox? ?: params.box) as? SubmitBox
        val secondsParam = params.forIndex(1).asInt()
        // A missing value gives a null timeout, and 5 gives 5 seconds.
        val timeout = secondsParam?.seconds
        return TimeoutParams(box, timeout)
    }
}
