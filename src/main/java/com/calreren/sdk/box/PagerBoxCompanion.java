package com.calreren.sdk.box;

/** Companion of PagerBox; it has no members. */
public final class PagerBoxCompanion {
}
