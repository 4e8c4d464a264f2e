package com.calreren.sdk.box;

/** Companion of VideoBox; it has no members. */
public final class VideoBoxCompanion {
}
