/*
 * Holds an HTTP response for the inspector: status code, headers map, request and response time
 * spans, and an optional Body. The constructor checks headers and both time spans. equals,
 * hashCode and toString each use all five fields in the same order.
 */
package com.calreren.sdk.inspector;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.TimeSpan;

import java.util.Map;

public final class Response {
    public final Body body;
    public final Map headers;
    public final TimeSpan requestTime;
    public final TimeSpan responseTime;
    public final int status;

    /**
     * body is not checked and may be null. In that case equals compares it through areEqual, and
     * hashCode counts it as 0.
     */
    public Response(int status, Map headers, TimeSpan requestTime, TimeSpan responseTime, Body body) {
        Preconditions2.checkNotNull(headers, "headers");
        Preconditions2.checkNotNull(requestTime, "requestTime");
        Preconditions2.checkNotNull(responseTime, "responseTime");
        this.status = status;
        this.headers = headers;
        this.requestTime = requestTime;
        this.responseTime = responseTime;
        this.body = body;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Response)) {
            return false;
        }
        Response response = (Response) obj;
        if (this.status != response.status) {
            return false;
        }
        if (!Preconditions2.areEqual(this.headers, response.headers)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.requestTime, response.requestTime)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.responseTime, response.responseTime)) {
            return false;
        }
        return Preconditions2.areEqual(this.body, response.body);
    }

    public int hashCode() {
        int hashCode = this.status * 31;
        Map map = this.headers;
        // Each field is folded in as h = h*31 + fieldHash, starting from status. Example: status
        // 200 gives 6200 before the headers hash is added. A null headers map adds 0.
        int hashCode2 = (((((hashCode + (map != null ? map.hashCode() : 0)) * 31) + this.requestTime.hashCode()) * 31) + this.responseTime.hashCode()) * 31;
        Body body = this.body;
        return hashCode2 + (body == null ? 0 : body.hashCode());
    }

    public String toString() {
        return "Response(status=" + this.status + ", headers=" + this.headers + ", requestTime=" + this.requestTime + ", responseTime=" + this.responseTime + ", body=" + this.body + ')';
    }
}
