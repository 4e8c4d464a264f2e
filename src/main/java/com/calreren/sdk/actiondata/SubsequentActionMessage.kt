/*
 * Builds, on demand, log text naming the subsequent action about to run.
 */
package com.calreren.sdk.actiondata

import functions.Supplier

private class SubsequentActionMessage(private val action: ActionRequest): Supplier<String> {
    override fun invoke(): String ="Executing subsequent action $action..."
}
