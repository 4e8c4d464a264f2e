/*
 * Installs an OkHttp engine preconfigured by the provider and only then runs the caller's block,
 * so the block's settings are applied after the engine setup.
 */
package com.calreren.sdk.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig

internal class ProvideClientBlock(
    private val block: HttpClientConfig<OkHttpConfig>.() -> Unit,
    private val provider: HttpClientProvider,
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(config: HttpClientConfig<OkHttpConfig>) {
        config.engine(ProvideClientEngineBlock(provider))
        block(config)
    }
}
