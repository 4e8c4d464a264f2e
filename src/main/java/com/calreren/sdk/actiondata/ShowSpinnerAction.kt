/*
 * Shows a loading spinner titled from slot 0. It sets the loader's current entry and emits it
 * while holding the loader's lock, so other users of that lock see both steps as one.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.LoaderEntry

class ShowSpinnerAction(private val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext) {
        val loadingHandler = context.loading
        val title = params.forIndex(0).asString()
        val lock = loadingHandler.lock
        lock.lock()
        try {
            loadingHandler.current = LoaderEntry(title)
            loadingHandler.emitCurrent()
        } finally {
            lock.unlock()
        }
    }

    override fun toString(): String = "SHOW_SPINNER"
}
