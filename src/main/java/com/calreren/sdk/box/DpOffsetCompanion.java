package com.calreren.sdk.box;

/** Companion of DpOffset; it has no members. */
public final class DpOffsetCompanion {
}
