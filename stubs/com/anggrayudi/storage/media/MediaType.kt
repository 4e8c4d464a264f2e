// Stand-in for SimpleStorage's MediaType (an AAR): the media collections and their content URIs.
package com.anggrayudi.storage.media

import android.net.Uri
import android.provider.MediaStore

enum class MediaType(val readUri: Uri?) {
    DOWNLOADS(MediaStore.Downloads.EXTERNAL_CONTENT_URI),
}
