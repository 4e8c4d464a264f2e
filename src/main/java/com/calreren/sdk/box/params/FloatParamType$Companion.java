package com.calreren.sdk.box.params;

/** Companion of FloatParamType; it has no members. */
public final class FloatParamType$Companion {
}
