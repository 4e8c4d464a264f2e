/*
 * Copies a destination onto an HTTP request builder: its URL, its method, a JSON body for POST
 * when one is given, and its headers.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;
import kotlin.NoWhenBranchMatchedException;
import io.ktor.http.HttpMethod;

public abstract class DestinationRequests {
    public static final void applyDestination(io.ktor.client.request.HttpRequestBuilder req, Destination dest) {
        Preconditions2.checkNotNullParam(dest, "dest");
        String urlString = dest.url;
        Preconditions2.checkNotNullParam(urlString, "urlString");
        // takeFrom parses the string and fills the request's URL builder from it.
        io.ktor.http.URLParserKt.takeFrom(req.getUrl(), urlString);
        HttpMethod method;
        switch(dest.method) {
            case GET:
                method = HttpMethod.Companion.getGet();
                break;
            case POST: {
                String postData = dest.postData;
                // Without post data, the POST is sent with no body set here.
                if (postData != null) {
                    req.setBody(new io.ktor.http.content.TextContent(postData, io.ktor.http.ContentType.Application.INSTANCE.getJson(), null));
                    req.setBodyType(null);
                }

                method = HttpMethod.Companion.getPost();
                break;
            }
            default:
                // Any method other than GET or POST is rejected here.
                throw new NoWhenBranchMatchedException();
        }

        Preconditions2.checkNotNullParam(method, "<set-?>");
        req.setMethod(method);
        // The destination's headers are added to the request's.
        for (Object header : dest.headers.entrySet()) {
            // Headers are appended, so values already on the request stay. Keys and values go
            // through String.valueOf, so a null value is sent as the text "null".
            req.getHeaders().append(String.valueOf(((java.util.Map.Entry) header).getKey()), String.valueOf(((java.util.Map.Entry) header).getValue()));
        }

    }

}
