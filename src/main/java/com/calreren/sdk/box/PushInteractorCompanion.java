package com.calreren.sdk.box;

/** Companion of PushInteractor; it has no members. */
public final class PushInteractorCompanion {
}
