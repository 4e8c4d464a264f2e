/*
 * Builds a static table from NetworkInfo.State ordinals to small case numbers: CONNECTED 1,
 * CONNECTING 2, DISCONNECTED 3, and 0 for every other state.
 */
package com.calreren.sdk.android;

import android.net.NetworkInfo;

// maps NetworkInfo.State ordinals to switch case indices
public abstract class NetworkStateSwitchMap {
    public static final int[] $SwitchMap$android$net$NetworkInfo$State;

    static {
        int[] map = new int[NetworkInfo.State.values().length];
        // Each entry is guarded on its own, so a constant missing from the runtime's enum leaves
        // its slot at 0 instead of failing class initialization.
        try {
            map[NetworkInfo.State.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NetworkInfo.State.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NetworkInfo.State.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$net$NetworkInfo$State = map;
    }
}
