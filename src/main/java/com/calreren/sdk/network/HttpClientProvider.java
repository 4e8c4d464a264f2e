/*
 * Sets up shared HTTP resources for the app. On construction it deletes the volley directory under
 * the files dir, opens an OkHttp disk cache under the cache dir and builds a certificate
 * transparency interceptor. createClient then assembles OkHttp clients from these pieces.
 */
package com.calreren.sdk.network;

import android.app.Application;

import com.babylon.certificatetransparency.CTInterceptorBuilderExtKt;
import com.calreren.sdk.ui.Preconditions2;

import java.io.File;

import fileutil.FileUtil;
import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientProvider implements HttpClientSource {
    public final Cache cache;
    public final Interceptor certificateInterceptor;

    public HttpClientProvider(Application appContext) {
        Preconditions2.checkNotNullParameter(appContext, "appContext");
        FileUtil.deleteRecursively(new File(appContext.getFilesDir().toString() + "/volley"));
        String cacheDir = appContext.getCacheDir().toString() + "/okhttp3";
        // The disk cache is capped at 104857600 bytes.
        this.cache = new Cache(new File(cacheDir), 104857600L);
        // Must be assigned before createClient is called, because every client adds this
        // interceptor.
        this.certificateInterceptor = CTInterceptorBuilderExtKt.certificateTransparencyInterceptor(new CertificateVerifierSetup(appContext));
        createClient(null);

        new HttpClientHolder(this);
    }

    public final OkHttpClient createClient(Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        Dispatcher dispatcher = new Dispatcher();
        int maxRequestsPerHost = 12;
        // Allows at most 12 concurrent requests to one host; the overall limit stays at the OkHttp
        // dispatcher default.
        dispatcher.setMaxRequestsPerHost(maxRequestsPerHost);
        builder.dispatcher(dispatcher);
        builder.followRedirects(true);
        // Added as a network interceptor, so it sees each real network response, including
        // redirect hops, but not responses served from the cache.
        builder.addNetworkInterceptor(certificateInterceptor);
        return builder.build();
    }
}
