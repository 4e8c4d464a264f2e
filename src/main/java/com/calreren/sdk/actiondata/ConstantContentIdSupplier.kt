/*
 * Supplier that returns the same ContentId it was built with on every call.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.ContentId
import functions.Supplier

private class ConstantContentIdSupplier(private val contentId: ContentId): Supplier<ContentId> {
    override fun invoke(): ContentId = contentId
}
