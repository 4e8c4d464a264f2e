package com.calreren.sdk.box;

/** Companion of UrlBuilder; it has no members. */
public final class UrlBuilderCompanion {
}
