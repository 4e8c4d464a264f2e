package com.calreren.sdk.box;

/**
 * The destination request of a "back" URI: go back one scene.
 */
public final class BackRequest extends DestinationRequests {
    public static final BackRequest INSTANCE = new BackRequest();

    private BackRequest() {
    }

    public String toString() {
        return "BackRequest";
    }
}
