package com.calreren.sdk.network

import android.graphics.drawable.BitmapDrawable
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult

/**
 * An interceptor that ensures images are smaller than 100 MB (100 * 1024 * 1024 bytes).
 *
 * Larger bitmaps are replaced by an error result.
 */
object BitmapSizeInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val result = chain.proceed(request)
        // Results without a BitmapDrawable, including errors, pass through unchanged.
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap ?: return result
        // The limit is 104,857,600 bytes, and a bitmap of exactly that size is rejected. At 4
        // bytes per pixel, a 5120×5120 image reaches it.
        if (bitmap.byteCount >= 100 * 1024 * 1024) {
            return ErrorResult(
                drawable = request.error,
                request = request,
                throwable = RuntimeException("Bitmap is too large (${bitmap.byteCount} bytes)"),
            )
        } else {
            return result
        }
    }
}
