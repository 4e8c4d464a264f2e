package com.calreren.sdk.persistent;

import com.calreren.sdk.android.MmkvStorage;

import kotlin.jvm.functions.Function2;

public abstract class StoreProvider {
    public static final AdvertisementData Companion = new AdvertisementData();

    /**
     * Implementations return an MmkvStorage for the given string and a serializer and a deserializer.
     */
    public abstract MmkvStorage createStore(String str, Function2 shareAction, Function2 shareAction2);
}
