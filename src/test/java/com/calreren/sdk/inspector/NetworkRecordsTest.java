/*
 * Checks how HttpRequest records a request and a response, using a Ktor MockEngine. respond()
 * builds a fresh client whose only handler answers every call with 201 Created, the given body and
 * the given Content-Type, then runs one request on runBlocking. record() feeds that response to
 * the suspending HttpRequest.fromResponse in the same way, and the test reads status, body text
 * and headers from the result.
 */
package com.calreren.sdk.inspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.mock.MockEngine;
import io.ktor.client.engine.mock.MockEngineConfig;
import io.ktor.client.engine.mock.MockUtilsKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.statement.HttpStatement;
import io.ktor.http.HeadersKt;
import io.ktor.http.HttpStatusCode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;
import org.junit.Test;

public class NetworkRecordsTest {
    private static HttpResponse respond(String body, String contentType) throws InterruptedException {
        MockEngineConfig config = new MockEngineConfig();
        // The handler ignores the request, so every call gets status 201, as checked below.
        config.addHandler((scope, request, c) -> MockUtilsKt.respond(scope, body, HttpStatusCode.Companion.getCreated(),
                HeadersKt.headersOf(new Pair<>("Content-Type", java.util.List.of(contentType)))));
        HttpClient client = HttpClientKt.HttpClient(new MockEngine(config), cfg -> Unit.INSTANCE);
        HttpRequestBuilder request = new HttpRequestBuilder();
        HttpRequestKt.url(request, "http://127.0.0.1/v2/items");
        // Java reaches suspend functions by passing the continuation c itself; runBlocking returns
        // Object, hence the cast.
        return (HttpResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new HttpStatement(request, client).execute(c));
    }

    private static Response record(HttpResponse response) throws InterruptedException {
        return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> HttpRequest.Companion.fromResponse(response, c));
    }

    @Test
    public void recordsRequestsAndTheTextOfTheirResponses() throws InterruptedException {
        // A record made from a bare builder has a null value in its flow, before any response
        // exists.
        HttpRequest request = HttpRequest.Companion.fromRequest(new HttpRequestBuilder());
        assertNull(((StateFlow) request.flow).getValue());

        Response json = record(respond("{\"ok\":1}", "application/json; charset=UTF-8"));
        assertEquals(201, json.status);
        // With a JSON content type the body is kept as decoded text, and the header keeps its
        // charset parameter.
        assertEquals("{\"ok\":1}", json.body.text);
        assertEquals("application/json; charset=UTF-8", json.headers.get("Content-Type"));
        // a body that is not text is not kept
        assertNull(record(respond("PNG...", "image/png")).body);
    }
}
