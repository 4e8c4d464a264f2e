package com.calreren.sdk.persistent;

/** Companion of StoreProvider; it has no members. */
public final class AdvertisementData {
}
