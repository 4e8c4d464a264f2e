/*
 * Credentials for an open Wi-Fi network, made of a required SSID and a captive flag. Equality,
 * hashing and toString use both fields, so the same SSID with a different captive flag counts as a
 * different network.
 */
package com.calreren.sdk.network;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;

public final class OpenWifiNetwork extends NetworkCredentials {
    public final String ssid;
    public final boolean captive;

    public OpenWifiNetwork(String ssid, boolean captive) {
        super();
        Preconditions2.checkNotNullParameter(ssid, "ssid");
        this.ssid = ssid;
        this.captive = captive;
    }

    @Override
    public final boolean isCaptive() {
        return this.captive;
    }

    @Override
    public final String getSsid() {
        return this.ssid;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("Open(ssid=")).append(this.ssid).append(", captive=");
        return ComposeHelpers.appendBoolChar(builder, this.captive, ')');
    }

    @Override
    public final int hashCode() {
        // Example: SSID "a" (hash 97) with captive true gives 97 * 31 + 1231 = 4238.
        return this.ssid.hashCode() * 31 + (this.captive ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenWifiNetwork)) {
            return false;
        } else {
            OpenWifiNetwork that = (OpenWifiNetwork)other;
            if (!Preconditions2.areEqual(this.ssid, that.ssid)) {
                return false;
            } else {
                return this.captive == that.captive;
            }
        }
    }
}
