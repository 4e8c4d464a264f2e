package com.calreren.sdk.network

import com.calreren.sdk.box.SceneId
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.models.JGOFencesModel
import com.calreren.sdk.network.models.JGOLocaleMessagesModel
import com.calreren.sdk.network.models.JGOReportResponseModel
import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.network.models.JGOStartupModel
import com.calreren.sdk.network.models.JGOSubmitModel
import com.calreren.sdk.network.models.JGOVariablesModel
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.box.UrlBuilder
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.jsonObject
import parsing.ParsedJson
import java.io.IOException

/**
 * The SDK's requests to its property's server, at paths below the base URL that [urlBuilder] makes
 * from the stored host and secure flag. Requests are form posts that carry the session key
 * (CalrerenRequestData) and the request headers; answers are JSON, read by the response parsers.
 * A failed request throws a [JGONetworkError] with the HTTP status, or with socketError set when
 * no answer came.
 */
open class JGONetworkQueue(
    val http: HttpClient,
    val store: AppPersistentStore,
    val urlBuilder: UrlBuilder,
    val parser: JsonParser,
    val logger: JGOLogger,
) {
    val requestHeaders = RequestHeaders()

    /** The x-calreren-* headers of each answer; the full repository acts on them. */
    protected open fun onResponseHeaders(headers: Map<String, String>) {}

    /** A request that failed with an HTTP status; the full repository handles 403 and 503. */
    protected open suspend fun onError(url: String, error: JGONetworkError) {}

    suspend fun <T> send(
        method: JGOHttp.Method,
        path: String,
        data: Map<String, String>?,
        parse: (String?) -> T,
        apiKey: String? = null,
        headers: Map<String, String>? = null,
    ): T {
        val url = urlBuilder.encodeUrl(path)
        try {
            return http.http.form(method, url, CalrerenRequestData(this, data), CalrerenRequestHeaders(this, headers, apiKey)) { json, answerHeaders ->
                onResponseHeaders(answerHeaders)
                parse(json.toString())
            }
        } catch (e: ResponseException) {
            val error = JGONetworkError(e, false, e.response.status.value)
            onError(url, error)
            throw error
        } catch (e: IOException) {
            throw JGONetworkError(e, true, 0)
        }
    }

    suspend fun requestStartup(): JGOStartupModel =
        send(JGOHttp.Method.POST, "/v2/startup", null, StartupResponseParser(this))

    /** The scene as fetched now, with its JSON (the repository caches both); a missing scene fails with the answer's status. */
    suspend fun fetchScene(sceneId: SceneId): Result<ParsedJson<JGOSceneModel>> = try {
        val body = send(JGOHttp.Method.GET, "/v2/scenes/${sceneId.id}", null, { it })
        val scene = SceneResponseParser(this)(body)?.data
            ?: throw JGONetworkError(RuntimeException("No scene $sceneId"), false, 200)
        Result.success(ParsedJson(scene, JsonParser.json.parseToJsonElement(body!!).jsonObject.getValue("data").toString()))
    } catch (e: JGONetworkError) {
        Result.failure(e)
    }

    /** The messages of the current locales. */
    suspend fun fetch(): JGOLocaleMessagesModel =
        send(JGOHttp.Method.GET, "/v2/messages", null, MessagesResponseParser)

    suspend fun fetchVariables(names: List<String>): JGOVariablesModel =
        send(JGOHttp.Method.POST, "/v2/variables", mapOf("names" to names.joinToString(",")), VariablesResponseParser(this))

    suspend fun fetchAllFences(): NetworkResult<JGOFencesModel?> = try {
        NetworkResult.Success(send(JGOHttp.Method.GET, "/v2/fences", null, FencesResponseParser(this)))
    } catch (e: JGONetworkError) {
        NetworkResult.Error(e)
    }

    suspend fun reportScannedBeacon(beaconId: String, checkForDuplicate: Boolean, templateId: String?, contentId: String?): JGOSubmitModel =
        send(
            JGOHttp.Method.POST, "/v2/beacons/scanned",
            buildMap {
                put("beacon_id", beaconId)
                put("check_duplicate", checkForDuplicate.toString())
                templateId?.let { put("template_id", it) }
                contentId?.let { put("content_id", it) }
            },
            ScannedBeaconResponseParser(this),
        )

    /** A form submit, to the server's submit path or to [serviceURL]. */
    suspend fun submit(data: Map<String, String>, serviceURL: String? = null): JGOSubmitModel {
        if (serviceURL != null) {
            logger.debug("JGONetworkQueue", null, SubmitAlternateUrlLog(urlBuilder.encodeUrl(serviceURL)))
        }
        return send(JGOHttp.Method.POST, serviceURL ?: "/v2/submit", data, SubmitResponseParser(this))
    }

    suspend fun report(data: Map<String, String>): JGOReportResponseModel? =
        send(JGOHttp.Method.POST, "/v2/events", data, ReportResponseParser(this))

    suspend fun logout(): JGOReportResponseModel? =
        send(JGOHttp.Method.POST, "/v2/logout", null, ReportResponseParser(this))

    /** The server-sent events at [url], requested with the request headers. */
    fun events(url: String): Flow<MessageEvent> = http.events(urlBuilder.encodeUrl(url), EventSourceHeaders(this))
}

/**
 * The headers every request carries: the API key, when one is given, and the caller's own.
 * [ready] is set once the session's headers are known (MarkHeadersReady).
 */
class RequestHeaders {
    @Volatile
    var ready = false

    operator fun invoke(apiKey: String?, optionalHeaders: Map<String, String>?): Map<String, String> =
        buildMap {
            optionalHeaders?.let { putAll(it) }
            apiKey?.let { put("x-calreren-api-key", it) }
        }
}

/** The outcome of a request: its value, or the network error. */
sealed class NetworkResult<out T> {
    class Success<T>(val value: T) : NetworkResult<T>()
    class Error(val error: JGONetworkError) : NetworkResult<Nothing>()

    inline fun onError(block: (JGONetworkError) -> Unit): NetworkResult<T> = also { if (this is Error) block(error) }
    inline fun onSuccess(block: (T) -> Unit): NetworkResult<T> = also { if (this is Success) block(value) }
}
