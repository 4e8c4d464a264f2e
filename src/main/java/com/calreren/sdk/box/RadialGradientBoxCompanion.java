package com.calreren.sdk.box;

/** Companion of RadialGradientBox; it has no members. */
public final class RadialGradientBoxCompanion {
}
