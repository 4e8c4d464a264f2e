// Stand-in for the property's server (the SDK's HTTP/JSON and SSE back end, which can't be had
// here): a small server on 127.0.0.1 that answers the paths JGONetworkQueue requests from the JSON
// files of a folder and from what is posted to it, serves the folder's static files, and streams
// the folder's events.json as server-sent events. Start it by hand with main(folder [port]).
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The server over [folder]. Answers, wrapped as {"success": true, "data": ...} unless said:
 * - POST /v2/startup: startup.json; GET /v2/scenes/ID: scenes/ID.json (404 and the error envelope
 *   when there is none); GET /v2/messages: messages.json; GET /v2/fences: fences.json, with the
 *   beacon configs of beacons.json as its "beaconConfigs";
 * - POST /v2/variables: the values in variables.json of the posted "names" (comma-separated);
 * - POST /v2/submit and POST to any other path: the posted fields, less session_key, as changed
 *   variables, or, where the folder has actions/ACTION.json for the posted "action", that file as
 *   the function's "result" ({json: {NAME: {value}}, errors}), with success false if it has errors;
 *   POST /v2/beacons/scanned: the posted beacon_id as the variable last_beacon;
 *   POST /v2/events and /v2/logout: success only;
 * - GET /v2/stream: events.json ([{"event", "data", "id"}]) as text/event-stream, then the end of
 *   the stream; 204 when the folder has no events.json;
 * - GET (or POST) /static/PATH: static/PATH as is, and GET /loglist.sig-json: that file.
 * The headers of headers.json go with every JSON answer. Each request is kept in [requests].
 */
class StandInServer(private val folder: File, port: Int = 0) {
    class Request(val method: String, val path: String, val headers: Map<String, String>, val form: Map<String, String>, val body: String = "")

    val requests = CopyOnWriteArrayList<Request>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                json(exchange, 500, error(e.toString()))
            } finally {
                exchange.close()
            }
        }
    }

    val port: Int get() = server.address.port

    /** The host the SDK stores to reach this server (with its secure flag off). */
    val host: String get() = "127.0.0.1:$port"

    val baseUrl: String get() = "http://$host"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().decodeToString()
        val form = formOf(body)
        val headers = exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.joinToString(",") }
        requests += Request(method, path, headers, form, body)
        when {
            path == "/v2/startup" -> fileAnswer(exchange, "startup.json")
            path.startsWith("/v2/scenes/") -> fileAnswer(exchange, "scenes/${path.removePrefix("/v2/scenes/")}.json")
            path == "/v2/messages" -> fileAnswer(exchange, "messages.json")
            path == "/v2/fences" -> {
                val fences = read("fences.json")?.jsonObject ?: return json(exchange, 404, error("no fences"))
                json(exchange, 200, success(JsonObject(fences + ("beaconConfigs" to (read("beacons.json") ?: JsonArray(emptyList()))))))
            }
            path == "/v2/variables" -> {
                val all = read("variables.json")?.jsonObject ?: JsonObject(emptyMap())
                val names = form["names"].orEmpty().split(",").filter { it.isNotBlank() }
                json(exchange, 200, success(JsonObject(all.filterKeys { it in names })))
            }
            path == "/v2/beacons/scanned" -> json(exchange, 200, changed(mapOf("last_beacon" to form["beacon_id"].orEmpty())))
            path == "/v2/events" || path == "/v2/logout" -> json(exchange, 200, buildJsonObject { put("success", true) })
            path == "/v2/stream" -> stream(exchange)
            path.startsWith("/static/") || path == "/loglist.sig-json" -> staticFile(exchange, path.removePrefix("/"))
            method == "POST" && File(folder, "actions/${form["action"]}.json").isFile -> functionAnswer(exchange, form["action"]!!)
            method == "POST" || method == "PUT" -> json(exchange, 200, changed(form - "session_key"))
            else -> json(exchange, 404, error("no answer at $path"))
        }
    }

    private fun formOf(body: String): Map<String, String> = body.split("&").filter { "=" in it }.associate {
        val (key, value) = it.split("=", limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun read(name: String): JsonElement? =
        File(folder, name).takeIf { it.isFile }?.let { Json.parseToJsonElement(it.readText()) }

    private fun success(data: JsonElement) = buildJsonObject {
        put("success", true)
        put("data", data)
    }

    private fun error(message: String) = buildJsonObject {
        put("success", false)
        put("data", buildJsonObject {
            put("error", message)
            put("success", false)
        })
    }

    private fun changed(values: Map<String, String>) = success(buildJsonObject {
        put("variableNames", JsonArray(values.keys.map { JsonPrimitive(it) }))
        put("variables", JsonObject(values.mapValues { JsonPrimitive(it.value) }))
    })

    /** The answer of the server function a form names by "action": actions/ACTION.json as its result, successful unless it has errors. */
    private fun functionAnswer(exchange: HttpExchange, action: String) {
        val result = read("actions/$action.json")!!.jsonObject
        json(exchange, 200, buildJsonObject {
            put("success", (result["errors"] as? JsonArray).isNullOrEmpty())
            put("result", result)
        })
    }

    private fun fileAnswer(exchange: HttpExchange, name: String) {
        val data = read(name) ?: return json(exchange, 404, error("no $name"))
        json(exchange, 200, success(data))
    }

    private fun json(exchange: HttpExchange, status: Int, body: JsonElement) {
        (read("headers.json") as? JsonObject)?.forEach { (name, value) ->
            exchange.responseHeaders.add(name, if (value is JsonNull) "" else value.jsonPrimitive.content)
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        send(exchange, status, body.toString().encodeToByteArray())
    }

    private fun staticFile(exchange: HttpExchange, name: String) {
        val file = File(folder, name)
        if (!file.isFile) return json(exchange, 404, error("no $name"))
        val type = when (file.extension.lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "mp3" -> "audio/mpeg"
            "mp4" -> "video/mp4"
            "ttf" -> "font/ttf"
            "json" -> "application/json"
            else -> "text/plain"
        }
        exchange.responseHeaders.add("Content-Type", type)
        send(exchange, 200, file.readBytes())
    }

    private fun stream(exchange: HttpExchange) {
        val events = read("events.json") as? JsonArray ?: return exchange.sendResponseHeaders(204, -1)
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.bufferedWriter().use { out ->
            for (event in events) {
                val fields = event.jsonObject
                fields["id"]?.let { out.write("id: ${it.jsonPrimitive.content}\n") }
                fields["event"]?.let { out.write("event: ${it.jsonPrimitive.content}\n") }
                out.write("data: ${fields["data"]?.let { if (it is JsonPrimitive && it.isString) it.content else it.toString() }.orEmpty()}\n\n")
                out.flush()
            }
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray) {
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }
}

/** Serves the folder given first, on the port given second (else a free one), until stopped. */
fun main(args: Array<String>) {
    val server = StandInServer(File(args.firstOrNull() ?: "."), args.getOrNull(1)?.toInt() ?: 0).start()
    println("Serving ${File(args.firstOrNull() ?: ".").absolutePath} at ${server.baseUrl}")
}
