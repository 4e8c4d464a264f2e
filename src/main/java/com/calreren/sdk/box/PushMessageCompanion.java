package com.calreren.sdk.box;

/** Companion of PushMessage; it has no members. */
public final class PushMessageCompanion {
}
