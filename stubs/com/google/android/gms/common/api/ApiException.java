// Stand-in for com.google.android.gms.common.api.ApiException (play-services-basement, an AAR).
// The real one is built from a Status; here from its status code alone.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super(statusCode + ": ");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
