package com.calreren.sdk.box.params;

/** Companion of JGOFormTextAttributes$KeyboardType; it has no members. */
public final class JGOFormTextAttributes$KeyboardType$Companion {
}
