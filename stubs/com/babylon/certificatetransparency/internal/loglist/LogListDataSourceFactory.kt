// Stand-in for the certificate-transparency library's LogListDataSourceFactory (com.babylon, not
// served): its in-memory cache of the raw log list.
package com.babylon.certificatetransparency.internal.loglist

import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.loglist.RawLogListResult
import kotlin.coroutines.EmptyCoroutineContext

object LogListDataSourceFactory {
    class InMemoryCache : DataSource<RawLogListResult> {
        @Volatile
        private var value: RawLogListResult.Success? = null
        override val coroutineContext = EmptyCoroutineContext
        override suspend fun get(): RawLogListResult? = value
        override suspend fun set(value: RawLogListResult) {
            if (value is RawLogListResult.Success) this.value = value
        }
    }
}
