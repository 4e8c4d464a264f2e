// Stand-in for the SG Connect adapter: the vendor's SDK and the gaming device it reaches over
// Bluetooth LE (a device). No device answers here, so a connect ends disconnected.
package com.calreren.sdk.integration.sgconnect;

public final class JGOSGConnectAdapter {
    /** The device the last connect asked for, and where that connect ended. */
    public volatile String device;
    public volatile JGOSGConnectAdapter$SGBLEConnectionState state = JGOSGConnectAdapter$SGBLEConnectionState.IDLE;

    public JGOSGConnectAdapter$SGBLEConnectionState connect(String device) {
        this.device = device;
        state = JGOSGConnectAdapter$SGBLEConnectionState.DISCONNECTED;
        return state;
    }
}
