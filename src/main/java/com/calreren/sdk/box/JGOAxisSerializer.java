package com.calreren.sdk.box;

/** Companion of JGOAxis; it has no members. */
public final class JGOAxisSerializer {
}
