/*
 * Turns one connectivity broadcast into a NetworkStatus snapshot. It takes the connected flag from
 * the active network and a four-way Wi-Fi state from the Wi-Fi network. Only while Wi-Fi is
 * connected does it add the SSID and a dotted IPv4 address. The snapshot is stored on the shared
 * connectivity object first and then published.
 */
package com.calreren.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.calreren.sdk.network.JGONetworkInfo$WifiStatus;
import com.calreren.sdk.network.NetworkStatus;

/**
 * On each connectivity broadcast, reads the network state into the connectivity's networkStatus
 * and publishes it to its statusChanges.
 */
public final class JGOAndroidNetworkConnectivity$1 extends BroadcastReceiver {
    /**
     * The connectivity object whose networkStatus and statusChanges receive each result.
     */
    public final AndroidNetworkConnectivity connectivity;

    public JGOAndroidNetworkConnectivity$1(AndroidNetworkConnectivity connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        JGONetworkInfo$WifiStatus wifiStatus;
        // CONNECTED is tested before isConnectedOrConnecting because a connected network passes
        // both tests. It would otherwise be reported as CONNECTING.
        if (wifiInfo == null) {
            wifiStatus = JGONetworkInfo$WifiStatus.UNAVAILABLE;
        } else if (wifiInfo.isConnected()) {
            wifiStatus = JGONetworkInfo$WifiStatus.CONNECTED;
        } else if (wifiInfo.isConnectedOrConnecting()) {
            wifiStatus = JGONetworkInfo$WifiStatus.CONNECTING;
        } else {
            wifiStatus = JGONetworkInfo$WifiStatus.NOT_CONNECTED;
        }
        String ssid = null;
        String ipAddress = null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // SSID and address stay null unless Wi-Fi is connected and a WifiManager exists.
        if (wifiStatus == JGONetworkInfo$WifiStatus.CONNECTED && wifiManager != null) {
            WifiInfo connection = wifiManager.getConnectionInfo();
            // The platform quotes a UTF-8 SSID and hides an unknown one
            String reported = connection.getSSID();
            if (reported != null && !WifiManager.UNKNOWN_SSID.equals(reported)) {
                // The length check keeps a lone quote character from reaching substring(1, 0).
                ssid = reported.startsWith("\"") && reported.endsWith("\"") && reported.length() > 1
                        ? reported.substring(1, reported.length() - 1) : reported;
            }
            // The address is an int in network (little-endian) byte order: 0x0101A8C0 is 192.168.1.1
            int ip = connection.getIpAddress();
            // A zero address means none is assigned, so ipAddress stays null.
            if (ip != 0) {
                // The unsigned shift keeps the top byte positive: 0xC0 there gives 192, not -64.
                ipAddress = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
            }
        }
        // The connected flag comes from the active network, so it can be true while Wi-Fi is
        // NOT_CONNECTED.
        NetworkStatus status = new NetworkStatus(active != null && active.isConnected(), wifiStatus, ssid, ipAddress);
        // The field is set before publishing, so a subscriber that reads networkStatus sees this
        // snapshot.
        connectivity.networkStatus = status;
        connectivity.statusChanges.publish(status);
    }
}
