// Stand-in for the certificate-transparency library's AndroidDiskCache (com.babylon, not served):
// the raw log list kept in two files of the app's cache folder.
package com.babylon.certificatetransparency.cache

import android.content.Context
import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.loglist.RawLogListResult
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

class AndroidDiskCache(context: Context) : DataSource<RawLogListResult> {
    private val folder = File(context.cacheDir, "certificate-transparency")
    override val coroutineContext = EmptyCoroutineContext

    override suspend fun get(): RawLogListResult? {
        val list = File(folder, "loglist.json")
        val sig = File(folder, "loglist.sig")
        return if (list.exists() && sig.exists()) RawLogListResult.Success(list.readText(), sig.readBytes()) else null
    }

    override suspend fun set(value: RawLogListResult) {
        if (value !is RawLogListResult.Success) return
        folder.mkdirs()
        File(folder, "loglist.json").writeText(value.logList)
        File(folder, "loglist.sig").writeBytes(value.signature)
    }
}
