package com.calreren.sdk.box;

/** Companion of ImageBox; it has no members. */
public final class ImageBoxCompanion {
}
