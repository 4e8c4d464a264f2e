// Stand-in for Kotlin's File.deleteRecursively under the name the code uses.
package fileutil

import java.io.File

object FileUtil {
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()
}
