package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;
import kotlin.NoWhenBranchMatchedException;
import x9.TextBody;

public abstract class DestinationRequests {
    /**
     * Sets the URL, the method and, for POST with data, a text body. Only GET and POST are
     * handled; any other method throws NoWhenBranchMatchedException.
     */
    public static final void applyDestination(io.ktor.client.request.a_2 req, Destination dest) {
        Preconditions2.checkNotNullParam(dest, "dest");
        String urlString = dest.url;
        Preconditions2.checkNotNullParam(urlString, "urlString");
        io.ktor.http.d0_2.b(req.a, urlString);
        io.ktor.http.v_2 method;
        switch(dest.method) {
            case GET:
                method = io.ktor.http.v_2.b;
                break;
            case POST: {
                String postData = dest.postData;
                // A POST without postData is sent with no body.
                if (postData != null) {
                    req.d = new TextBody(postData, io.ktor.http.b_2.d);
                    req.a(null);
                }

                method = io.ktor.http.v_2.c;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        Preconditions2.checkNotNullParam(method, "<set-?>");
        req.b = method;
        new JGOWebviewBoxKt$destination$2(dest).invoke((Object) req.c);
    }

}
