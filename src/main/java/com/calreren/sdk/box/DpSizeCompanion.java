package com.calreren.sdk.box;

/** Companion of DpSize; it has no members. */
public final class DpSizeCompanion {
}
