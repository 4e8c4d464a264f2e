package com.calreren.sdk.platform;

/**
 * The platform the SDK runs on. Its value is the lower-case name that platform variants of scene
 * variables carry, upper-cased, as a suffix (COLOR_ANDROID).
 */
public enum JGOTargetPlatform {
    ANDROID("android"),
    WEB("web");

    private final String value;

    JGOTargetPlatform(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
