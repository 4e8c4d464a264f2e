package com.calreren.sdk.box;

/** Companion of DpBounds; it has no members. */
public final class DpBoundsCompanion {
}
