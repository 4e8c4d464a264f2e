package com.calreren.sdk.android;

/** Companion of JGOFenceTransitionsBroadcastReceiver; it has no members. */
public final class FenceTransitionsCompanion {
}
