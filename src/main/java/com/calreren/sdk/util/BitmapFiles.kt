package com.calreren.sdk.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/**
 * Writes the bitmap as a JPEG of the given quality (0 to 1; NaN or more counts as full) to a new file in the cache directory and
 * returns its path, or null when it cannot be written.
 */
fun Context.compressToFile(bitmap: Bitmap, quality: Float): String? =
    try {
        val file = File.createTempFile("Image-", ".jpg", cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, if (quality < 1f) (quality * 100).toInt() else 100, it) }
        file.absolutePath
    } catch (e: IOException) {
        null
    }
