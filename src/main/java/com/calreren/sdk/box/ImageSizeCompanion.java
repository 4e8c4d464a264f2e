package com.calreren.sdk.box;

/** Companion of ImageSize; it has no members. */
public final class ImageSizeCompanion {
}
