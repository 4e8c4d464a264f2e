/*
 * Keeps sizes per URL in an in-memory map with a lock, and also writes them to the persistent
 * image-size store, which it reaches through the DimensionCache that owns it. DimensionCache takes
 * this lock before it calls persist or touches entries. persist itself does no locking.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.infra.ImageSizeStore;
import com.calreren.sdk.persistent.ImageSizeRepository;
import com.calreren.sdk.ui.Preconditions2;

import java.util.LinkedHashMap;

public final class CacheStore {

    public final DimensionCache cache;

    public final LinkedHashMap entries = new LinkedHashMap();

    public final CacheLock lock = new CacheLock();

    public CacheStore(AppThreads threads, DimensionCache cache) {
        this.cache = cache;
        Preconditions2.checkNotNullParameter(threads, "threads");
    }

    public final void persist(Object key, ImageSize size) {
        final String str = (String) key;
        Preconditions2.checkNotNullParameter(str, "key");
        ImageSizeRepository persistentStore = cache.store;
        // The URL goes into the stored record and is also the key it is stored under, so
        // DimensionCache.get can later load it with the same URL.
        com.calreren.sdk.persistent.ImageSize imageSize = new com.calreren.sdk.persistent.ImageSize(str, size.width, size.height);
        ((ImageSizeStore) persistentStore).imageSizes.setItem(imageSize, imageSize.url);
    }

}
