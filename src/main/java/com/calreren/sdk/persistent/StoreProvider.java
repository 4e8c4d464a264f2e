package com.calreren.sdk.persistent;

import actions.ShareAction;

import com.calreren.sdk.android.MmkvStorage;

public abstract class StoreProvider {
    public static final AdvertisementData Companion = new AdvertisementData();

    /**
     * Implementations return an MmkvStorage for the given string and two ShareAction arguments.
     */
    public abstract MmkvStorage createStore(String str, ShareAction shareAction, ShareAction shareAction2);
}
