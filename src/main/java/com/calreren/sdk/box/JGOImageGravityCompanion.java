package com.calreren.sdk.box;

/** Companion of JGOImageGravity; it has no members. */
public final class JGOImageGravityCompanion {
}
