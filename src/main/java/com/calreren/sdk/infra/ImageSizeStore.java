/*
 * Persists image sizes in the image_sizes store as WIDTHxHEIGHT text, so 640 by 480 becomes
 * "640x480". Decoding splits on x and rebuilds an ImageSize with the stored key as its url.
 * Malformed text throws NumberFormatException.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.android.MmkvStorage;
import com.calreren.sdk.persistent.ImageSize;
import com.calreren.sdk.persistent.StoreProvider;
import com.calreren.sdk.persistent.ImageSizeRepository;

public final class ImageSizeStore implements ImageSizeRepository {
    public final MmkvStorage imageSizes;

    public ImageSizeStore(StoreProvider databaseProvider) {
        this.imageSizes = databaseProvider.createStore(
                "image_sizes",
                (url, size) -> ((ImageSize) size).width + "x" + ((ImageSize) size).height,
                (url, text) -> new ImageSize((String) url, Integer.parseInt(((String) text).split("x")[0]), Integer.parseInt(((String) text).split("x")[1])));
    }
}
