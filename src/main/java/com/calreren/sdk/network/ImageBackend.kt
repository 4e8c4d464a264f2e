package com.calreren.sdk.network

import android.content.Context
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.calreren.sdk.box.ImageSize

/** Loads images through Coil, refusing bitmaps of 100 MB or more. */
class ImageBackend(private val context: Context) {
    val imageLoader: ImageLoader = ImageLoader.Builder(context)
        .components { add(BitmapSizeInterceptor) }
        .build()

    /** The size of the image at url; a failed load throws its error. */
    suspend fun loadImageSize(url: String, highPriority: Boolean): ImageSize =
        when (val result = imageLoader.execute(ImageRequest.Builder(context).data(url).build())) {
            is SuccessResult -> ImageSize(result.drawable.intrinsicWidth, result.drawable.intrinsicHeight)
            is ErrorResult -> throw result.throwable
        }
}
