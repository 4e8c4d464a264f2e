// Stand-in for R8 outlines of the platform's Wi-Fi suggestion calls (API 29+), placed under this
// library name: f builds a WifiNetworkSuggestion.Builder, A sets its SSID, r/x its WPA2/WPA3
// passphrase, q asks for the app's post-connection interaction, s passes the captive-portal flag
// on as "user interaction required", p removes suggestions (API 30-32).
package com.google.android.exoplayer2.audio;

import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;

import java.util.List;

public final class x_2 {
    public static WifiNetworkSuggestion.Builder f() {
        return new WifiNetworkSuggestion.Builder();
    }

    public static void A(WifiNetworkSuggestion.Builder builder, String ssid) {
        builder.setSsid(ssid);
    }

    public static void q(WifiNetworkSuggestion.Builder builder) {
        builder.setIsAppInteractionRequired(true);
    }

    public static void s(WifiNetworkSuggestion.Builder builder, boolean captive) {
        builder.setIsUserInteractionRequired(captive);
    }

    public static void r(WifiNetworkSuggestion.Builder builder, String passphrase) {
        builder.setWpa2Passphrase(passphrase);
    }

    public static void x(WifiNetworkSuggestion.Builder builder, String passphrase) {
        builder.setWpa3Passphrase(passphrase);
    }

    public static void p(WifiManager wifiManager, List<WifiNetworkSuggestion> suggestions) {
        wifiManager.removeNetworkSuggestions(suggestions);
    }
}
