// Stand-in for SimpleStorage's PublicDirectory (an AAR): the public folders, as the platform's
// external-storage directories.
package com.anggrayudi.storage.file

import android.os.Environment
import java.io.File

enum class PublicDirectory(val folderName: String) {
    DOWNLOADS(Environment.DIRECTORY_DOWNLOADS);

    @Suppress("DEPRECATION")
    val file: File get() = Environment.getExternalStoragePublicDirectory(folderName)
}
