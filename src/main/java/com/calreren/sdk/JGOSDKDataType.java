package com.calreren.sdk;

/**
 * The kinds of data a web page asks the SDK for (requested_data_type), each under its JSON key;
 * UNKNOWN stands for any other request.
 */
public enum JGOSDKDataType {
    API_KEY("api_key"), DEVICE_TOKEN("device_token"), LOCATION("location"), PLAYER_INFO("player_info"),
    SESSION_KEY("session_key"), UNKNOWN("unknown");

    public static final JGOSDKDataTypeCompanion Companion = new JGOSDKDataTypeCompanion();
    private final String jsonName;

    JGOSDKDataType(String jsonName) {
        this.jsonName = jsonName;
    }

    public final String getJsonName() {
        return jsonName;
    }
}
