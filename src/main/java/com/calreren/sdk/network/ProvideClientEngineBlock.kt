/*
 * Makes Ktor's OkHttp engine reuse a client that the provider builds with its own cache.
 */
package com.calreren.sdk.network

import io.ktor.client.engine.okhttp.OkHttpConfig

internal class ProvideClientEngineBlock(private val provider: HttpClientProvider) : (OkHttpConfig) -> Unit {
    override fun invoke(engine: OkHttpConfig) {
        engine.preconfigured = provider.createClient(provider.cache)
    }
}
