// Stand-in for the certificate-transparency library's interceptor builder (com.babylon, not
// served). The interceptor it builds is the served library's (com.appmattus), given this builder's
// hosts, logger and log list: it checks those hosts, and other hosts pass unchecked.
@file:JvmName("CTInterceptorBuilderExtKt")

package com.babylon.certificatetransparency

import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.loglist.LogListResult
import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.loglist.RawLogListResult
import okhttp3.Interceptor
import com.appmattus.certificatetransparency.CTInterceptorBuilder as ServedBuilder
import com.appmattus.certificatetransparency.datasource.DataSource as ServedDataSource

class CTInterceptorBuilder {
    val hosts = mutableListOf<String>()
    var logger: CTLogger? = null
        private set
    var diskCache: DataSource<RawLogListResult>? = null
        private set
    var logListDataSource: DataSource<LogListResult>? = null
        private set

    operator fun String.unaryPlus() {
        hosts += this
    }

    fun setLogger(logger: CTLogger) = apply { this.logger = logger }

    /**
     * Unlike the library, which keeps the fetched log list in this cache, build never hands the
     * disk cache to the interceptor, so the value set here goes unused.
     */
    fun setDiskCache(diskCache: DataSource<RawLogListResult>) = apply { this.diskCache = diskCache }

    fun logListDataSource(init: () -> DataSource<LogListResult>) {
        logListDataSource = init()
    }

    fun build(): Interceptor =
        ServedBuilder().apply {
            hosts.forEach { includeHost(it) }
            logger?.let { setLogger(it) }
            logListDataSource?.let { source ->
                setLogListDataSource(object : ServedDataSource<LogListResult> {
                    override suspend fun get() = source.get()
                    override suspend fun set(value: LogListResult) = source.set(value)
                    override fun reuseInflight() = this
                })
            }
        }.build()
}

fun certificateTransparencyInterceptor(init: CTInterceptorBuilder.() -> Unit): Interceptor =
    CTInterceptorBuilder().apply(init).build()
