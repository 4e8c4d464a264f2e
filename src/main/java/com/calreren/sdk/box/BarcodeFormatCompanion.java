package com.calreren.sdk.box;

/** Companion of JGOBarcodeFormat; it has no members. */
public final class BarcodeFormatCompanion {
}
