package com.calreren.sdk.box;

/** Companion of BoxStyle; it has no members. */
public final class AppResources {
}
