package com.calreren.sdk.box;

/** Companion of EmbedBox; it has no members. */
public final class EmbedBoxCompanion {
}
