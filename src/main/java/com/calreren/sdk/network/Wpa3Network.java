/*
 * WPA3 network credentials made of an SSID, a passphrase and a captive flag, all set once at
 * construction. The SSID and flag are exposed through NetworkCredentials, and equality covers all
 * three fields.
 */
package com.calreren.sdk.network;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;

public final class Wpa3Network extends NetworkCredentials {

    public final String ssid;
    public final boolean captive;
    public final String passphrase;

    /**
     * The argument order is ssid, passphrase, captive, while the fields and the text form put
     * captive second.
     */
    public Wpa3Network(String ssid, String passphrase, boolean captive) {
        super();
        Preconditions2.checkNotNullParameter(ssid, "ssid");
        Preconditions2.checkNotNullParameter(passphrase, "passphrase");
        this.ssid = ssid;
        this.captive = captive;
        this.passphrase = passphrase;
    }

    @Override
    public final String getSsid() {
        return this.ssid;
    }

    @Override
    public final boolean isCaptive() {
        return this.captive;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WPA3(ssid=");
        sb.append(this.ssid);
        sb.append(", captive=");
        sb.append(this.captive);
        sb.append(", passphrase=");
        return ComposeHelpers.appendStringChar(sb, this.passphrase, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Wpa3Network)) {
            return false;
        }
        Wpa3Network wpa3Network = (Wpa3Network) obj;
        if (!Preconditions2.areEqual(this.ssid, wpa3Network.ssid)) {
            return false;
        }
        // Two networks with the same SSID and passphrase but different captive flags are unequal.
        if (this.captive != wpa3Network.captive) {
            return false;
        }
        if (!Preconditions2.areEqual(this.passphrase, wpa3Network.passphrase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined as (ssid * 31 + flag) * 31 + passphrase, with 1231 for captive
        // and 1237 otherwise. Example: SSID and passphrase hashes of 3 and 4, captive, give (93 +
        // 1231) * 31 + 4 = 41048.
        return this.passphrase.hashCode()
                + ((((this.ssid.hashCode() * 31) + (this.captive ? 1231 : 1237)) * 31) + 0);
    }
}
