/*
 * Describes an outgoing HTTP request for the inspector and exposes its flow argument as a Flow.
 * The constructor checks url, method and headers but keeps only the flow.
 */
package com.calreren.sdk.inspector;

import kotlin.collections.SetsKt;
import com.calreren.sdk.ui.Preconditions2;

import io.ktor.http.ContentType;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.v0_2;

public final class HttpRequest {
    public static final NetworkRequestInspector Companion = new NetworkRequestInspector();
    /**
     * A set built from four Ktor content types: JSON, any text, XML and form-url-encoded.
     */
    public static final Set CONTENT_TYPES = SetsKt.setOf(new ContentType[]{ContentType.Application.INSTANCE.getJson(), ContentType.Text.INSTANCE.getAny(),
            ContentType.Application.INSTANCE.getXml(), ContentType.Application.INSTANCE.getFormUrlEncoded()});
    public final Flow flow;

    /**
     * Only url, method and headers are checked; body and flow are not checked, so either may be
     * null.
     */
    public HttpRequest(Url url, HttpMethod method, Map headers, Body body, v0_2 flow) {
        Preconditions2.checkNotNull(url, "url");
        Preconditions2.checkNotNull(method, "method");
        Preconditions2.checkNotNull(headers, "headers");
        this.flow = flow;
    }
}
