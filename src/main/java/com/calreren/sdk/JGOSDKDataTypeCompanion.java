package com.calreren.sdk;

/** Finds a data type by its JSON key, ignoring case. */
public final class JGOSDKDataTypeCompanion {
    public static JGOSDKDataType fromString(String jsonName) {
        for (JGOSDKDataType type : JGOSDKDataType.values()) {
            if (type.getJsonName().equalsIgnoreCase(jsonName)) {
                return type;
            }
        }
        return JGOSDKDataType.UNKNOWN;
    }
}
