/*
 * Builds one JavaScript call string whose argument is a single-quoted JSON-like object naming the
 * requested data type and its value. The type is matched case-insensitively against the JSON names
 * of API_KEY, DEVICE_TOKEN, LOCATION, PLAYER_INFO and SESSION_KEY. Each branch reads its value
 * from the property manager, the device identity or one of the two persistent stores. A missing
 * location, player id or session key yields an empty value plus an "error" field. Every inserted
 * string passes through escapeValue, so quotes and backslashes in it come out as escapes.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.JGOSDKDataType;
import com.calreren.sdk.location.LocationData;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.JGOSettingKey;
import com.calreren.sdk.property.JGOPropertyManager;

import java.util.Locale;

/**
 * Builds a JavaScript call of the form setCalrerenData('{"requested_data_type":"T", "T":value}').
 * Here T is the requested type and value depends on T.
 */
public final class DataScriptBuilder {
    public final JGOPropertyManager propertyManager;
    public final DeviceIdentity deviceIdentity;
    public final AppPersistentStore locationStore;
    public final AppPersistentStore playerStore;

    public DataScriptBuilder(JGOPropertyManager propertyManager, DeviceIdentity deviceIdentity,
            AppPersistentStore locationStore, AppPersistentStore playerStore) {
        this.propertyManager = propertyManager;
        this.deviceIdentity = deviceIdentity;
        this.locationStore = locationStore;
        this.playerStore = playerStore;
    }

    public final String buildCalrerenDataScript(String requestedDataType) {
        // The key name and its value are appended only after the branch chain, because the
        // player-info branch changes the key.
        StringBuilder sb = new StringBuilder("setJoingoData('{\"requested_data_type\":\"")
                .append(escapeValue(requestedDataType))
                .append("\", \"");
        String invoke;
        if (kotlin.text.StringsKt.equals(requestedDataType, JGOSDKDataType.API_KEY.getJsonName(), true)) {
            invoke = "\"" + escapeValue(propertyManager.getActiveProperty().getApiKey()) + "\"";
        } else if (kotlin.text.StringsKt.equals(requestedDataType, JGOSDKDataType.DEVICE_TOKEN.getJsonName(), true)) {
            invoke = "\"" + escapeValue(deviceIdentity.getDeviceToken()) + "\"";
        } else if (kotlin.text.StringsKt.equals(requestedDataType, JGOSDKDataType.LOCATION.getJsonName(), true)) {
            LocationData loadLocation = ((AppPersistentStore) locationStore).loadLocation();
            if (loadLocation != null) {
                String coordinates = new StringBuilder("\"")
                        .append(loadLocation.latitude)
                        .append(',')
                        .append(loadLocation.longitude)
                        .append('"')
                        .toString();
                String extra = loadLocation.getExtra();
                // The location value is a quoted latitude,longitude pair such as "51.5,-0.12". A
                // location-extra field is added only when extra text exists.
                invoke = extra != null ? coordinates + ", \"location-extra\": \"" + escapeValue(extra) + "\"" : coordinates;
            } else {
                invoke = "\"\", \"error\":\"no location data available\"";
            }
        } else if (kotlin.text.StringsKt.equals(requestedDataType, JGOSDKDataType.PLAYER_INFO.getJsonName(), true)) {
            AppPersistentStore store = (AppPersistentStore) playerStore;
            String playerId = store.storage().getString(JGOSettingKey.PLAYER_ID);
            if (playerId != null && playerId.length() != 0) {
                invoke = new StringBuilder("\"")
                        .append(escapeValue(store.storage().getString(JGOSettingKey.PLAYER_ID)))
                        .append('"')
                        .toString();
            } else {
                invoke = "\"\", \"error\":\"no playerid available\"";
            }
            // Only the key written after this point changes. requested_data_type already holds the
            // caller's string, so a player-info request reports its data under "playerid".
            requestedDataType = "playerid";
        } else if (kotlin.text.StringsKt.equals(requestedDataType, JGOSDKDataType.SESSION_KEY.getJsonName(), true)) {
            AppPersistentStore store = (AppPersistentStore) playerStore;
            String sessionKey = store.getSessionKey();
            if (sessionKey != null && sessionKey.length() != 0) {
                invoke = "\"" + escapeValue(store.getSessionKey()) + "\"";
            } else {
                invoke = "\"\", \"error\":\"no session key available\"";
            }
        } else {
            // An unknown type still produces a well-formed call, with an empty value and no error
            // field.
            invoke = "\"\"";
        }
        return sb.append(escapeValue(requestedDataType)).append("\":").append(invoke).append("}')").toString();
    }

    private static String escapeValue(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-' || c == '.' || c == ' ' || c == ',' || c == ':') {
                out.append(c);
            } else {
                out.append(String.format(Locale.US, "\\\\u%04x", (int) c));
            }
        }
        return out.toString();
    }
}
