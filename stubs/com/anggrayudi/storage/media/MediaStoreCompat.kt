// Stand-in for SimpleStorage's MediaStoreCompat (an AAR) under its R8 member names: a =
// createDownload (a new item in the Downloads collection), b = fromMediaId.
package com.anggrayudi.storage.media

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore

object MediaStoreCompat {
    @JvmStatic
    fun a(context: Context, file: a_2): MediaFile? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.a)
            put(MediaStore.MediaColumns.MIME_TYPE, file.b())
        }
        val uri = MediaType.DOWNLOADS.readUri?.let { context.contentResolver.insert(it, values) } ?: return null
        return MediaFile(context, uri)
    }

    @JvmStatic
    fun b(context: Context, type: MediaType, id: String): MediaFile? {
        val base = type.readUri ?: return null
        return id.toLongOrNull()?.let { MediaFile(context, ContentUris.withAppendedId(base, it)) }
    }
}
