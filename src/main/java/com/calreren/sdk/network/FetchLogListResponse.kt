/*
 * Blocks on the data source's OkHttp client and returns the response body as text, or null when
 * there is no body.
 */
package com.calreren.sdk.network

import okhttp3.Request

internal suspend fun LogListDataSource.fetchResponse(request: Request): String? {
    val call = httpClient.newCall(request)
    val response = call.execute()
    return response.body?.string()
}
