/*
 * Returns the device's Wi-Fi MAC address as a string, or null. The address from WifiManager is
 * used unless it is the fixed placeholder or starts with three zero octets; in that case the
 * hardware address of the first interface named wlan0 is formatted instead. Any exception also
 * yields null.
 */
package com.calreren.sdk.android;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class WifiMacAddress {
    public static String getMacAddress(Application context) {
        try {
            Object systemService = context.getSystemService(Context.WIFI_SERVICE);
            WifiManager wifiMan;
            if (systemService instanceof WifiManager) {
                wifiMan = (WifiManager) systemService;
            } else {
                wifiMan = null;
            }
            if (wifiMan == null) {
                return null;
            }
            String wlanMac = wifiMan.getConnectionInfo().getMacAddress();
            // Because of the grouping, a null or empty report is returned as it is, so a null
            // address gives null without trying wlan0.
            if (wlanMac == null || wlanMac.length() <= 0
                    || !StringsKt.equals(wlanMac, "02:00:00:00:00:00", true)
                    && !StringsKt.startsWith(wlanMac, "00:00:00", false)) {
                return wlanMac;
            }

            // the reported address is a placeholder: look up the hardware address of wlan0 instead
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!StringsKt.equals(intf.getName(), "wlan0", true)) {
                    continue;
                }

                byte[] macBytes = intf.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter prints a negative byte as its unsigned value, so each byte becomes
                    // two lowercase hex digits. Example: bytes 0x0a and 0xff give 0a:ff:, then
                    // 0a:ff once the trailing colon is removed.
                    res1.append(String.format(Locale.US, "%02x:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
            // Reached when no interface is named wlan0.
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
