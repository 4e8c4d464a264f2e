package com.calreren.sdk.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body of DialogQueue.await: waits until a renderer is attached to the queue's job, then
 * renders the dialog with it and returns the dialog's result.
 */
internal class `JGODialogs$await$2`(
    private val dialog: DialogElement,
    private val queue: DialogQueue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = dialog.render(queue.job.await() as DialogRenderer)
}
