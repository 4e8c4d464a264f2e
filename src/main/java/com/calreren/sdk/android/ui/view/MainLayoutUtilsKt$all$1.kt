package com.calreren.sdk.android.ui.view

import android.content.Context
import android.content.ContextWrapper
import kotlin.coroutines.Continuation

/**
 * The sequence block that yields a context, then each base context it wraps, outermost first.
 */
class `MainLayoutUtilsKt$all$1`(
    context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (SequenceScope<Context>) -> Unit by contextChain(context)

private fun contextChain(context: Context): suspend SequenceScope<Context>.() -> Unit = {
    var current: Context? = context
    while (current != null) {
        yield(current)
        current = (current as? ContextWrapper)?.baseContext
    }
}
