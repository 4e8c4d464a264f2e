package com.calreren.sdk.integration.oasis

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the suspending `emit` of the mapped advertisements flow.
 * On resume it stores the result, sets the sign bit of [label] and calls `emit` again.
 */
internal class AdvertisementFlowEmitContinuation(
    private val outer: AdvertisementFlowCollector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    internal var result: Any? = null
    internal var label: Int = 0
    internal var savedValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption rather than a fresh start; the low
        // bits still hold the suspension point.
        this.label = label or Int.MIN_VALUE
        // The value argument is null because the resumed call works from this continuation's
        // state.
        return outer.emit(
            null,
            this
        )
    }
}
