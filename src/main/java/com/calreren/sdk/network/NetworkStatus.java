/*
 * Immutable value holder for connectivity. equals compares all four fields, hashCode combines them
 * with the usual multiply-by-31 scheme, and toString prints them. Only wifiStatus is required; the
 * SSID and IP address may be null, and a null there equals only another null.
 */
package com.calreren.sdk.network;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Exposes connection and radio status.
 *
 * @property hasNetwork - whether or not we have network access
 * @property wifiStatus - status of the Wi-Fi network radio
 * @property wifiSsid - Name of the network Wi-Fi is connected to (if any)
 * @property wifiIpAddress - IP address of Wi-Fi (if any)
 */
public final class NetworkStatus {
    public final boolean hasNetwork;
    public final JGONetworkInfo$WifiStatus wifiStatus;
    public final String wifiSsid;
    public final String wifiIpAddress;

    public NetworkStatus(boolean hasNetwork, JGONetworkInfo$WifiStatus wifiStatus, String wifiSsid, String wifiIpAddress) {
        super();
        Preconditions2.checkNotNullParameter(wifiStatus, "wifiStatus");
        this.hasNetwork = hasNetwork;
        this.wifiStatus = wifiStatus;
        this.wifiSsid = wifiSsid;
        this.wifiIpAddress = wifiIpAddress;
    }

    @Override
    public final String toString() {
        // Output is labelled JGONetworkInfo rather than NetworkStatus, and the fields appear in
        // declaration order.
        StringBuilder builder = (new StringBuilder("JGONetworkInfo(hasNetwork=")).append(this.hasNetwork).append(", wifiStatus=").append(this.wifiStatus).append(", wifiSsid=").append(this.wifiSsid).append(", wifiIpAddress=");
        return ComposeHelpers.appendStringChar(builder, this.wifiIpAddress, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkStatus)) {
            return false;
        } else {
            NetworkStatus that = (NetworkStatus)other;
            if (this.hasNetwork != that.hasNetwork) {
                return false;
            } else if (this.wifiStatus != that.wifiStatus) {
                return false;
            } else if (!Preconditions2.areEqual(this.wifiSsid, that.wifiSsid)) {
                return false;
            } else {
                return Preconditions2.areEqual(this.wifiIpAddress, that.wifiIpAddress);
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int hasNetworkHash = this.hasNetwork ? 1231 : 1237;
        int shifted = hasNetworkHash * 31;
        // An enum's hashCode is its identity hash, so this result can differ between runs and
        // should not be stored.
        int result = shifted + this.wifiStatus.hashCode();
        result *= 31;
        String text = this.wifiSsid;
        // A null SSID or address adds 0, which matches equals, where two nulls compare equal.
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.wifiIpAddress;
        return result + (text == null ? 0 : text.hashCode());
    }
}
