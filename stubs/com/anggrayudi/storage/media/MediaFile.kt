// Stand-in for SimpleStorage's MediaFile (an AAR): a media item by its URI, and its file when the
// URI is a file URI.
package com.anggrayudi.storage.media

import android.content.Context
import android.net.Uri
import java.io.File

class MediaFile(val context: Context, val uri: Uri) {
    constructor(context: Context, file: File) : this(context, Uri.fromFile(file))

    fun toRawFile(): File? = if (uri.scheme == "file") uri.path?.let { File(it) } else null
}
