package com.calreren.sdk.box;

/**
 * Where an image box places its image, by the JSON value of its imgPosition attribute
 * (horizontal then vertical, as the default "left top").
 */
public enum JGOImageBox$ImagePosition {
    TOP_LEFT("left top"),
    TOP("center top"),
    TOP_RIGHT("right top"),
    LEFT("left center"),
    CENTER("center center"),
    RIGHT("right center"),
    BOTTOM_LEFT("left bottom"),
    BOTTOM("center bottom"),
    BOTTOM_RIGHT("right bottom"),
    ;

    private final String jsonValue;

    JGOImageBox$ImagePosition(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public final String getJsonValue() {
        return jsonValue;
    }
}
