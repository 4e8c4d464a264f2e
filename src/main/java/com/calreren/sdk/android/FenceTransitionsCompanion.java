package com.calreren.sdk.android;

/**
 * JGOFenceTransitionsBroadcastReceiver's companion; none of its members is called.
 */
public final class FenceTransitionsCompanion {
}
