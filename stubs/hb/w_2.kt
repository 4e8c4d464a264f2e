// Stand-in for R8's short name of okio.FileSystem: a forwarding file system whose h and c are
// exists and canonicalize.
package hb

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path

open class w_2(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    fun h(path: Path) = exists(path)
    fun c(path: Path) = canonicalize(path)
}
