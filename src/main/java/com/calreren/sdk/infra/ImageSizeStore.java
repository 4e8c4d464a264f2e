package com.calreren.sdk.infra;

import com.calreren.sdk.android.KeyValueDatabase;
import com.calreren.sdk.android.KeyValueDatabaseProvider;
import com.calreren.sdk.persistent.ImageSizeRepository;

/**
 * The store name "image_sizes" chooses the backing store, so renaming it opens a different, empty
 * store.
 */
public final class ImageSizeStore implements ImageSizeRepository {
    public final KeyValueDatabase imageSizes;

    public ImageSizeStore(KeyValueDatabaseProvider databaseProvider) {
        this.imageSizes = databaseProvider.createStore(
                "image_sizes",
                JGOKeyValueImageSizeDatabase$database$1.INSTANCE,
                JGOKeyValueImageSizeDatabase$database$2.INSTANCE);
    }
}
