/*
 * Supplies the tray's content ID read from parameter 3 of the request, which may be null.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.ContentId
import functions.Supplier

internal class ToggleTrayContentIdSupplier(private val params: ActionRequest): Supplier<ContentId?> {
    override fun invoke(): ContentId? = params.forIndex(3).asContentId()
}
