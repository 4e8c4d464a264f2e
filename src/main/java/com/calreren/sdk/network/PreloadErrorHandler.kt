/*
 * Disposes the given Coil request whenever invoked, with or without a cause.
 */
package com.calreren.sdk.network

import coil.request.Disposable

internal class PreloadErrorHandler(
    private val disposable: Disposable
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }
}
