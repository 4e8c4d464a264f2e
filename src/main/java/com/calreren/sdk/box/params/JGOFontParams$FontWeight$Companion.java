package com.calreren.sdk.box.params;

/** Companion of JGOFontParams$FontWeight; it has no members. */
public final class JGOFontParams$FontWeight$Companion {
}
