package com.calreren.sdk.box;

/** Companion of ShadowParams; it has no members. */
public final class ShadowParamsCompanion {
}
