/*
 * Fetches a signed certificate transparency log list over HTTP for the certificatetransparency
 * library. The response body is split at its first newline into a Base64 signature and the log
 * list text, and the two are returned together as RawLogListResult.Success. Network, HTTP status
 * and decoding failures become error results instead of thrown exceptions.
 */
package com.calreren.sdk.network

import android.util.Base64
import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.loglist.RawLogListResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

public class LogListDataSource(
    private val logListUrl: String = "https://storage.example/static/loglist.sig-json",
) : DataSource<RawLogListResult> {
    internal val httpClient = OkHttpClient()

    override val coroutineContext: CoroutineContext =
        EmptyCoroutineContext

    override suspend fun get(): RawLogListResult {
        val request = Request.Builder()
            .url(logListUrl)
            .build()

        // Catching Throwable means both IO errors and the IllegalStateException from a non-success
        // status become ErrorLogListResult.
        val data = try {
            withContext(Dispatchers.IO) {
                // execute blocks, hence the IO dispatcher; use closes the response after the body
                // is read.
                httpClient.newCall(request).execute().use {
                    check(it.isSuccessful) { "Unexpected HTTP status" }
                    it.body?.string()
                }
            }
        } catch (e: Throwable) {
            return ErrorLogListResult(e)
        }

        if (data == null) {
            return EmptyLogList()
        }

        // The first line holds the Base64 signature, the rest is the log list
        val idx = data.indexOf("\n")
        // A body with no newline has no separable signature. For "sig\nlist", idx is 3, giving the
        // signature "sig" and the list "list".
        if (idx < 0) {
            return MissingNewlineLogList()
        }
        val sig = data.substring(0, idx)
        val list = data.substring(idx + 1)
        // Android's Base64.decode throws IllegalArgumentException on malformed input, which is
        // turned into an error result here.
        val sigDecoded = try {
            Base64.decode(sig, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return ErrorLogListResult(e)
        }
        return RawLogListResult.Success(list, sigDecoded)
    }

    override suspend fun set(list: RawLogListResult) {
    }
}
