/*
 * Configures a certificate transparency interceptor builder with the host patterns to check, a
 * logger, a disk cache and a log-list source. Log lists are read first from an in-memory cache,
 * then from the disk cache when one is set, and then from LogListDataSource. Raw results are
 * transformed into parsed log lists, and concurrent requests share one in-flight load.
 */
package com.calreren.sdk.network

import android.content.Context
import com.babylon.certificatetransparency.BasicAndroidCTLogger
import com.babylon.certificatetransparency.CTInterceptorBuilder
import com.babylon.certificatetransparency.cache.AndroidDiskCache
import com.babylon.certificatetransparency.internal.loglist.LogListDataSourceFactory
import com.babylon.certificatetransparency.internal.loglist.parser.RawLogListToLogListResultTransformer
import com.babylon.certificatetransparency.loglist.RawLogListResult

internal class CertificateVerifierSetup(
    private val context: Context
) : (CTInterceptorBuilder) -> Unit {
    override fun invoke(builder: CTInterceptorBuilder ) {
        with(builder) {
            +"vendor.example"
            +"*.vendor.example"
            +"*.amazonaws.com"
        }
        builder.setLogger(BasicAndroidCTLogger(false))
        // Using applicationContext keeps the cache from holding a shorter-lived context such as an
        // Activity.
        builder.setDiskCache(AndroidDiskCache(context.applicationContext))
        builder.logListDataSource {
            val transformer = RawLogListToLogListResultTransformer()
            val inMemoryCache = LogListDataSourceFactory.InMemoryCache()
            (builder.diskCache?.let { inMemoryCache.compose(it) } ?: inMemoryCache)
                .compose(LogListDataSource())
                .oneWayTransform   { rawLogList: RawLogListResult -> transformer.transform(rawLogList) }
                .reuseInflight()
        }
    }
}
