package com.calreren.sdk.box.params;

/** Companion of JGOTextValidationType; it has no members. */
public final class JGOTextValidationType$Companion {
}
