// Stand-in for Coil's coil.disk.DiskCache: the files the image loader fetched, one a key, in a
// folder.
package coil.disk

import java.io.Closeable
import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

class DiskCache(val directory: File) {
    class Snapshot(val data: Path) : Closeable {
        override fun close() {}
    }

    fun file(key: String): File = File(directory, Integer.toHexString(key.hashCode()))

    /** The entry under the key, or null when none was stored. */
    fun openSnapshot(key: String): Snapshot? = file(key).takeIf { it.isFile }?.let { Snapshot(it.toOkioPath()) }
}
