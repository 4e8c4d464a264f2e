/*
 * Runs each dialog await on the task executor's coroutine context, with the dialog and this queue
 * passed to the await block.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.CoroutineUtils;

import kotlin.coroutines.Continuation;

/**
 * Awaits dialogs through the renderer that the view attaches.
 */
public final class DialogQueue {
    public final TaskExecutor dispatcher;
    /**
     * Created incomplete. AppViewModel.attach completes it with the view's dialog renderer;
     * volatile so every thread reads the latest reference.
     */
    public volatile kotlinx.coroutines.CompletableDeferred job = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);

    public DialogQueue(TaskExecutor dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final Object await(DialogElement dialog, Continuation continuation) {
        return CoroutineUtils.withContext(dispatcher.getContext(), new JGODialogs$await$2(dialog, this, null), continuation);
    }
}
