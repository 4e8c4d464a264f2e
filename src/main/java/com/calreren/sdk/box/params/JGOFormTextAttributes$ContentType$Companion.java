package com.calreren.sdk.box.params;

/** Companion of JGOFormTextAttributes$ContentType; it has no members. */
public final class JGOFormTextAttributes$ContentType$Companion {
}
