// Stand-in for SimpleStorage's DocumentFileCompat (an AAR): a public folder as a DocumentFile,
// null when it can't be written and write access is asked for.
package com.anggrayudi.storage.file

import android.content.Context
import androidx.documentfile.provider.DocumentFile

object DocumentFileCompat {
    @JvmStatic
    fun fromPublicFolder(context: Context, type: PublicDirectory, requiresWriteAccess: Boolean = false): DocumentFile? {
        val folder = type.file
        folder.mkdirs()
        return if (requiresWriteAccess && !folder.canWrite()) null else DocumentFile.fromFile(folder)
    }
}
