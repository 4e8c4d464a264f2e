package com.calreren.sdk.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/**
 * Keeps the SDK's client provider once it is built, so that the Ktor clients made later run on
 * its OkHttp set-up (cache, per-host limit, certificate transparency).
 */
class HttpClientHolder(provider: HttpClientProvider) {
    init {
        current = provider
    }

    companion object {
        @Volatile
        @JvmStatic
        var current: HttpClientProvider? = null
            private set
    }
}

/** A Ktor client on OkHttp, set up by [block], whose engine is the held provider's client. */
fun provideClient(block: HttpClientConfig<OkHttpConfig>.() -> Unit): HttpClient =
    HttpClient(OkHttp, ProvideClientBlock(block, checkNotNull(HttpClientHolder.current) { "No HttpClientProvider built yet" }))
