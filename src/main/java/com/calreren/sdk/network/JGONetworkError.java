package com.calreren.sdk.network;

/**
 * A failed request: the cause, whether the socket failed (no answer), and the HTTP status.
 */
public class JGONetworkError extends RuntimeException {
    public final boolean socketError;
    public final int statusCode;

    public JGONetworkError(Throwable cause, boolean socketError, int statusCode) {
        super(cause);
        this.socketError = socketError;
        this.statusCode = statusCode;
    }

    public final boolean isSocketError() {
        return socketError;
    }

    public final boolean isServerError() {
        return statusCode >= 500;
    }

    /** The line a retry prompt shows the user. */
    public final String getExplanation() {
        if (socketError) {
            return "The server could not be reached. Check the connection and try again.";
        }
        return "The request failed (status " + statusCode + "). Please try again later.";
    }
}
