package com.calreren.sdk.box;

/** Companion of GradientBox; it has no members. */
public final class GradientBoxCompanion {
}
