package com.calreren.sdk.android;

/**
 * JGOApplication's companion; none of its members is called.
 */
public final class JGOApplicationCompanion {
}
