/*
 * Maps each JGONodeAttributeKey ordinal to a case number for switches over the six web view keys,
 * numbered 1 to 6 in the order listed. The slot for every other key stays 0.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

public abstract class WebViewKeySwitchMap {
    // Ordinal lookup table for switches over the web view attribute keys
    public static final int[] $SwitchMap$com$calreren$sdk$box$params$JGONodeAttributeKey;

    static {
        // Sized by values().length so every ordinal is a valid index. Each store has its own
        // NoSuchFieldError catch, so a missing constant leaves only its own slot at 0.
        int[] mapping = new int[JGONodeAttributeKey.values().length];
        try {
            mapping[JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JGONodeAttributeKey.WEBVIEWBOX_CURRENT_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JGONodeAttributeKey.WEBVIEWBOX_REQUEST_METHOD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JGONodeAttributeKey.WEBVIEWBOX_REQUEST_HEADERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JGONodeAttributeKey.WEBVIEWBOX_POST_DATA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JGONodeAttributeKey.WEBVIEWBOX_LAST_MESSAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calreren$sdk$box$params$JGONodeAttributeKey = mapping;
    }
}
