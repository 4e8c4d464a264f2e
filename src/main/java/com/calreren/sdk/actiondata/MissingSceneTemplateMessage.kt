/*
 * Supplies the fixed log text for a missing scene template ID, on demand.
 */
package com.calreren.sdk.actiondata

import functions.Supplier

private object MissingSceneTemplateMessage: Supplier<String> {
    override fun invoke(): String = "Missing scene template ID"
}
