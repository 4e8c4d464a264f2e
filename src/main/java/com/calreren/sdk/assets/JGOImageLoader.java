package com.calreren.sdk.assets;

/**
 * Loads the images that scenes show, ahead of showing them.
 */
public interface JGOImageLoader {
}
