package com.calreren.sdk.box.params;

/** Companion of JGOFormTextAttributes$Capitalization; it has no members. */
public final class JGOFormTextAttributes$Capitalization$Companion {
}
