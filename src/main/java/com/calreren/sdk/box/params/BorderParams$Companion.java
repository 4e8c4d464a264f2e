package com.calreren.sdk.box.params;

/** Companion of BorderParams; it has no members. */
public final class BorderParams$Companion {
}
