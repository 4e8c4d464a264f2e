/*
 * Caches image width and height per URL. Writes go to both the in-memory map and the persistent
 * store. Reads try memory first, then load from the persistent store and keep any hit in memory.
 * Both paths hold the CacheStore lock for the whole operation. contains encodes the URL with
 * settings before looking it up, while put and get use the URL exactly as given.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.infra.ImageSizeStore;
import com.calreren.sdk.persistent.ImageSizeRepository;
import com.calreren.sdk.ui.Preconditions2;

import kotlin.text.StringsKt;

public final class DimensionCache {
    public final UrlBuilder settings;

    public final ImageSizeRepository store;

    public final CacheStore cache;

    public DimensionCache(UrlBuilder settings, ImageSizeStore store, AppThreads threads)
    {
        Preconditions2.checkNotNullParameter(threads, "threads");
        this.settings = settings;
        this.store = store;
        // CacheStore keeps a reference back to this cache and reads store through it whenever it
        // persists.
        cache = new CacheStore(threads, this);
    }

    public final void put(int width, int height, String url)
    {
        // Null or blank URLs are silently ignored, so nothing is ever stored under an empty key.
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }
        ImageSize size = new ImageSize(width, height);
        CacheStore cacheStore = cache;
        CacheLock lock = cacheStore.lock;
        lock.lock();
        try {
            // The size is persisted before the map is updated. If persist throws, the map stays
            // unchanged and the finally block still releases the lock.
            cacheStore.persist(url, size);
            cacheStore.entries.put(url, size);
        } finally {
            lock.unlock();
        }
    }

    public final ImageSize get(String url)
    {
        if (url == null || StringsKt.isBlank(url)) {
            return null;
        }
        CacheStore cacheStore = cache;
        CacheLock lock = cacheStore.lock;
        lock.lock();
        ImageSize v5 = null;
        try {
            ImageSize v4 = (ImageSize) cacheStore.entries.get(url);
            // On a memory miss the persistent store is checked. A hit there is copied into the map
            // so later calls skip the store. A miss in both places returns null and caches
            // nothing.
            if (v4 == null) {
                Preconditions2.checkNotNullParameter(url, "key");
                ImageSizeStore store3 = (ImageSizeStore) cacheStore.cache.store;
                com.calreren.sdk.persistent.ImageSize imageSize = (com.calreren.sdk.persistent.ImageSize) store3.imageSizes.getItem(url);
                ImageSize v2 = null;
                if (imageSize != null) {
                    v2 = new ImageSize(imageSize.width, imageSize.height);
                }
                if (v2 != null) {
                    cacheStore.entries.put(url, v2);
                    v5 = v2;
                }
            } else {
                v5 = v4;
            }
        } finally {
            lock.unlock();
        }
        return v5;
    }

    public final boolean contains(String url)
    {
        if (url == null || StringsKt.isBlank(url)) {
            return false;
        }
        // The URL is encoded with settings first, so it matches only entries that were put under
        // the encoded form.
        return get(settings.encodeUrl(url)) != null;
    }


}
