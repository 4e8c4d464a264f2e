package com.calreren.sdk.persistent;

/**
 * Where the measured sizes of images are kept between runs.
 */
public interface ImageSizeRepository {
}
