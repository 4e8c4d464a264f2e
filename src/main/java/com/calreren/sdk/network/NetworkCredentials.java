package com.calreren.sdk.network;

/**
 * A Wi-Fi network to join: its SSID and whether it is behind a captive portal.
 */
public abstract class NetworkCredentials {
    public abstract String getSsid();

    public abstract boolean isCaptive();
}
