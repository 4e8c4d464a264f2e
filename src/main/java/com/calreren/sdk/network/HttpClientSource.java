package com.calreren.sdk.network;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the SDK's OkHttp clients, with the given HTTP cache or none.
 */
public interface HttpClientSource {
    OkHttpClient createClient(Cache cache);
}
