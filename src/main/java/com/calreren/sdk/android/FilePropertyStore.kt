/*
 * Stores string-keyed maps with Java object serialization, one file per property code and key in
 * the application's files directory, named "<propertyCode>-<key>.ser". readMap moves a legacy
 * "<key>.ser" file to the new name, deals with .bak and .new siblings, then deserializes the base
 * file. writeMap serializes through the e_2 object built on the target path, then syncs and closes
 * the stream before calling e_2.K. I/O failures are wrapped in JGOPersistentStore$IOException.
 */
package com.calreren.sdk.android

import android.app.Application
import androidx.appcompat.app.e_2
import com.calreren.sdk.infra.JGOLogger as Logger
import com.calreren.sdk.persistent.`JGOPersistentStore$IOException`
import com.calreren.sdk.persistent.PersistentMapStore
import com.calreren.sdk.property.PropertyCode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

internal class FilePropertyStore(
    private val application: Application,
    private val logger: Logger,
) : PersistentMapStore {

    /**
     * Removes the base file and its .new and .bak siblings. File.delete returns false for a
     * missing file, so files that are absent are skipped quietly.
     */
    override fun deleteFile(propertyCode: PropertyCode) {
        try {
            val file: File = File(getFilePath(propertyCode, "unused_variables"))
            val fileNew: File = File(file.path + ".new")
            val fileBak: File = File(file.path + ".bak")
            file.delete()
            fileNew.delete()
            fileBak.delete()
        } catch (e: IOException) {
            throw `JGOPersistentStore$IOException`(e)
        }
    }

    /**
     * Deletes every file in the files directory whose name ends in "-<k>.ser" or "-<k>.ser.bak",
     * so it covers all property codes at once. For k = "prefs", both "A-prefs.ser" and
     * "B-prefs.ser.bak" are removed, but .new files are not matched.
     */
    fun deleteFilesForKey(k: String) {
        val filesDir = application.filesDir
        for (name in filesDir.list()) {
            if (name.endsWith("-$k.ser") || name.endsWith("-$k.ser.bak")) {
                File(filesDir, name).delete()
            }
        }
    }

    /**
     * The template uses p's toString(), so the file name follows PropertyCode's string form.
     */
    private fun getFilePath(p: PropertyCode, k: String): String {
        return "${application.filesDir}/$p-$k.ser"
    }

    /**
     * Returns null only when neither the per-property file nor the legacy file exists. Otherwise
     * it returns the file's single serialized object cast to a map. IOExceptions are wrapped, and
     * ClassNotFoundException reaches the caller.
     */
    @Throws(ClassNotFoundException::class)
    fun readMap(p: PropertyCode, k: String): Map<String, Any>? {
        try {
            val path = getFilePath(p, k)
            val file = File(path)
            if (!file.exists()) {
                // see if this is a legacy file and rename it
                val legacy = File("${application.filesDir}/$k.ser")
                // Legacy files are named only by the key, without the property-code prefix.
                if (!legacy.exists()) {
                    return null
                }

                // A failed rename is reported but does not stop the method. The base file may then
                // be missing, so opening it below throws an IOException, which is wrapped.
                if (!legacy.renameTo(file)) {
                    Logger.reportError(
                        logger,
                        RuntimeException(
                            "Couldn't rename legacy file: ${legacy.path} -> ${file.path}",
                        ),
                    )
                }
            }

            val fileNew = File(file.path + ".new")
            val fileBackup = File(file.path + ".bak")

            if (fileBackup.exists()) {
                e_2.K(fileBackup, file)
            }

            // A .new file is removed only when a base file exists beside it.
            if (fileNew.exists() && file.exists()) {
                // drop a leftover .new file next to the base file
                if (!fileNew.delete()) {
                    "$fileNew"
                }
            }

            // use closes both streams even if readObject throws. Because use is inline, the return
            // inside it returns from readMap.
            file.inputStream().use { inputStream ->
                ObjectInputStream(inputStream).use { objectInputStream ->
                    val res = objectInputStream.readObject()
                    @Suppress("UNCHECKED_CAST")
                    return res as Map<String, Any>
                }
            }
        } catch (e: IOException) {
            throw `JGOPersistentStore$IOException`(e)
        }
    }

    /**
     * Every value in m must be Serializable, or writeObject throws NotSerializableException.
     */
    fun writeMap(p: PropertyCode, m: Map<String, Any>) {
        try {
            val atomicFile = e_2(File(getFilePath(p, "fences")))

            val stream: FileOutputStream = atomicFile.M()
            try {
                ObjectOutputStream(stream).let { objectOutputStream ->
                    objectOutputStream.writeObject(m)
                    objectOutputStream.flush()
                }
            } catch (e: Exception) {
                // On a serialization failure, the stream goes back to atomicFile.y before the
                // rethrow, so the sync, close and e_2.K steps are skipped.
                atomicFile.y(stream)
                throw e
            }

            try {
                // Syncing the descriptor forces the bytes to storage before the close. Failures of
                // sync and close are ignored, so the method still reaches e_2.K.
                stream.fd.sync()
            } catch (e: IOException) {}

            try {
                stream.close()
            } catch (e: IOException) {}

            e_2.K(atomicFile.c as File, atomicFile.b as File)
        } catch (e: NotSerializableException) {
            throw e
        } catch (e: IOException) {
            throw `JGOPersistentStore$IOException`(e)
        }
    }
}
