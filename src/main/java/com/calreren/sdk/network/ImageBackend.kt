package com.calreren.sdk.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.calreren.sdk.box.ImageSize
import com.calreren.sdk.ui.JGOImageCaptureScale
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads images through Coil (data: URIs from memory), refusing bitmaps of 100 MB or more. */
class ImageBackend(private val context: Context) {
    val imageLoader: ImageLoader = ImageLoader.Builder(context)
        .components {
            add(BitmapSizeInterceptor)
            add(UriImageFetcher())
        }
        .build()

    /** The size of the image at url; a failed load throws its error. */
    suspend fun loadImageSize(url: String, highPriority: Boolean): ImageSize =
        when (val result = imageLoader.execute(ImageRequest.Builder(context).data(url).build())) {
            is SuccessResult -> ImageSize(result.drawable.intrinsicWidth, result.drawable.intrinsicHeight)
            is ErrorResult -> throw result.throwable
        }

    /**
     * The image at path (a content: or file: URI, or a plain file path) decoded and, given a size,
     * scaled down to it: COVER fills the size and crops the overflow around the centre, CONTAIN
     * fits inside it. Null when the image cannot be read or decoded.
     */
    suspend fun transform(path: String, size: ImageSize?, scale: JGOImageCaptureScale?): Bitmap? =
        withContext(Dispatchers.IO) {
            val uri = Uri.parse(path)
            val bitmap = try {
                (if (uri.scheme == null) File(path).inputStream() else context.contentResolver.openInputStream(uri))
                    ?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            if (bitmap == null || size == null || size.width <= 0 || size.height <= 0) return@withContext bitmap
            val cover = scale == JGOImageCaptureScale.COVER
            val sx = size.width.toFloat() / bitmap.width
            val sy = size.height.toFloat() / bitmap.height
            val factor = (if (cover) maxOf(sx, sy) else minOf(sx, sy)).coerceAtMost(1f)
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * factor).roundToInt().coerceAtLeast(1),
                (bitmap.height * factor).roundToInt().coerceAtLeast(1),
                true
            )
            if (!cover) return@withContext scaled
            val width = minOf(size.width, scaled.width)
            val height = minOf(size.height, scaled.height)
            Bitmap.createBitmap(scaled, (scaled.width - width) / 2, (scaled.height - height) / 2, width, height)
        }
}
